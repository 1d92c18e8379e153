/*
 * Sets the mod up on the client. It loads the saved config, starts the helper services, registers
 * the three features and then applies their initial states. It also hooks a debug-entry refresh to
 * client startup, registers the config commands and adds a damage-per-second HUD element. The id
 * helper builds identifiers under the mod id.
 */
package dev.telnelio.client;

import dev.telnelio.client.command.ConfigCommand;
import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.debug.DebugEntryAutoController;
import dev.telnelio.client.debug.DebugEntryHelper;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.dpm.DamageTrackerFeature;
import dev.telnelio.client.feature.rarity.ItemRarityFeature;
import dev.telnelio.client.feature.sellprice.ItemSellPriceFeature;
import dev.telnelio.client.render.DpsHudRenderer;
import dev.telnelio.client.utils.ScoreboardUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelneLioClient implements ClientModInitializer {

    /**
     * The namespace for every identifier made by id() and the name of the shared logger.
     */
    public static final String MOD_ID = "telnelio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Loaded first in this method, because until load runs HANDLER.instance() holds only the
        // field defaults.
        TelneLioConfig.HANDLER.load();
        ScoreboardUtils.init();
        DebugEntryAutoController.init();

        FeatureRegistry.register(ItemRarityFeature.INSTANCE);
        FeatureRegistry.register(ItemSellPriceFeature.INSTANCE);
        FeatureRegistry.register(DamageTrackerFeature.INSTANCE);
        // Called only after all three register calls, so it runs over a registry that already
        // holds them.
        FeatureRegistry.applyInitialStates();

        // Deferred to CLIENT_STARTED, which fires once client startup has finished, instead of
        // running inside this method.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> DebugEntryHelper.applyFromConfig());
        ClientCommandRegistrationCallback.EVENT.register(ConfigCommand::register);
        // addLast puts the element at the end of the HUD element list, and the id resolves to
        // telnelio:dps_hud.
        HudElementRegistry.addLast(id("dps_hud"), DpsHudRenderer::render);
    }

    /**
     * For example, id("config") gives telnelio:config, which is the id the config handler uses.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

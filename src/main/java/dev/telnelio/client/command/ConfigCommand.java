/*
 * Registers two client-side chat commands, /telnelio config and /rn config, and both open the
 * mod's config screen over whatever screen is showing.
 */
package dev.telnelio.client.command;

import com.mojang.brigadier.CommandDispatcher;

import dev.telnelio.client.config.TelneLioConfigScreen;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;

public class ConfigCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher,
                                CommandBuildContext registryAccess) {
        dispatcher.register(ClientCommands.literal("telnelio")
                .then(ClientCommands.literal("config")
                        .executes(ctx -> openConfigScreen())));
        dispatcher.register(ClientCommands.literal("rn")
                .then(ClientCommands.literal("config")
                        .executes(ctx -> openConfigScreen())));
    }

    /**
     * The screen switch is queued on the client with execute rather than done inline in the
     * command callback. The current screen is passed as parent, so closing the config returns to
     * it. Returning 1 reports one success to Brigadier.
     */
    private static int openConfigScreen() {
        Minecraft client = Minecraft.getInstance();
        client.execute(() -> client.gui.setScreen(
                TelneLioConfigScreen.create(client.gui.screen()))); 
        return 1;
    }
}

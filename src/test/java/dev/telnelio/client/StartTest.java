/*
 * Checks what starting the game sets up: the config read from the file Game wrote before start,
 * the registered features in their order, the two config commands and the Mod Menu entrypoint.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.gui.YACLScreen;
import dev.telnelio.client.feature.Feature;
import dev.telnelio.client.feature.FeatureRegistry;

import java.io.IOException;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartTest {
	private Minecraft client;

	@BeforeEach
	void reset() throws IOException {
		client = Game.reset();
	}

	@Test
	void startLoadsTheConfigAndRegistersTheFeatures() {
		// Game wrote entitySupportingBlockEnabled: true before Main.start(), so ALWAYS_ON here
		// shows that start read that file.
		assertEquals(DebugScreenEntryStatus.ALWAYS_ON, Game.supportingBlocksAtStart);
		// The expected list also fixes the order in which the features were registered.
		assertEquals(List.of("item_rarity_background", "item_sell_price_overlay", "damage_tracker_debug_log"),
				FeatureRegistry.getAll().stream().map(Feature::getId).toList());
	}

	@Test
	void bothConfigCommandsOpenTheScreenOverTheOpenOneAndATypoIsRefused() {
		Game.type("chest Chest");
		Screen chest = client.gui.screen();
		// The config screen opens over the chest, which becomes its parent.
		assertTrue(Game.type("/telnelio config").contains("screen: TelneLio"));
		YACLScreen first = (YACLScreen) client.gui.screen();
		assertSame(chest, first.parent);

		// The /rn command opens another config screen, whose parent is the config screen already
		// open.
		assertTrue(Game.type("/rn config").contains("screen: TelneLio"));
		assertSame(first, ((YACLScreen) client.gui.screen()).parent);

		Screen open = client.gui.screen();
		// A partial subcommand is refused with the dispatcher's error message and leaves the open
		// screen in place.
		assertEquals("Unknown or incomplete command at position 9: telnelio <--[HERE]", Game.type("/telnelio conf").get(0));
		assertSame(open, client.gui.screen());
	}

	@Test
	void modMenuFactoryMakesTheConfigScreenOverTheGivenParent() {
		// Takes the first modmenu entrypoint the loader knows and builds its screen over a parent
		// made here.
		ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		Screen parent = new ContainerScreen(Component.literal("Mods"), List.of());
		YACLScreen screen = (YACLScreen) modMenu.getModConfigScreenFactory().create(parent);
		assertEquals("TelneLio", screen.getTitle().getString());
		assertSame(parent, screen.parent);
	}
}

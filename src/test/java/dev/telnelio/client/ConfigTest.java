/*
 * Drives the config screen by typing lines into the running game, then checks what saved options
 * change: the JSON file on disk, the loaded config instance, the feature registry and the F3 debug
 * entries. Every test begins with Game.reset(), which deletes the config file and reloads
 * defaults, so a value written by one test never reaches the next. Options are set by their
 * English names on the screen, and each value's text is parsed by that option's controller.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.gui.YACLScreen;
import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.Feature;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.dpm.DpsHudPosition;
import dev.telnelio.client.feature.rarity.ItemRarity;
import dev.telnelio.client.feature.sellprice.ItemSellPriceFeature;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
	private Minecraft client;

	@BeforeEach
	void reset() throws IOException {
		client = Game.reset();
	}

	@Test
	void savedOptionsReachTheFileAndLoadBack() throws IOException {
		// Opens the screen, sets five options by name and saves. The colour is entered as hex and
		// the radius as a decimal.
		Game.type("/telnelio config", "set Sell Price Overlay = true", "set Epic = #123456", "set Damage Tracking = true",
				"set HUD Position = CENTER_BELOW_CROSSHAIR", "set Scan Radius = 6.5", "save");

		// The file is read straight from disk, so these asserts test what was written, not the
		// in-memory config.
		JsonObject saved = JsonParser.parseString(Files.readString(Game.CONFIG)).getAsJsonObject();
		assertTrue(saved.getAsJsonObject("featureStates").get("item_sell_price_overlay").getAsBoolean());
		// The colour is stored as a plain int without an alpha byte: 0x123456 = 1*16^5 + 2*16^4 +
		// 3*16^3 + 4*16^2 + 5*16 + 6 = 1193046.
		assertEquals(1193046, saved.get("itemRarityEpicColor").getAsInt());
		assertEquals("CENTER_BELOW_CROSSHAIR", saved.get("dpsHudPosition").getAsString());
		assertEquals(6.5, saved.get("dpsScanRadius").getAsDouble());
		// Right after saving, the rarity enum already returns the configured colour rather than
		// its own value.
		assertEquals(0x123456, ItemRarity.EPIC.getRgb());

		// Two fields are overwritten in memory first, so the values checked after load() can only
		// have come from the file.
		TelneLioConfig.HANDLER.instance().dpsScanRadius = 1.0;
		TelneLioConfig.HANDLER.instance().itemRarityEpicColor = 0;
		TelneLioConfig.HANDLER.load();
		TelneLioConfig loaded = TelneLioConfig.HANDLER.instance();
		assertEquals(6.5, loaded.dpsScanRadius);
		assertEquals(0x123456, loaded.itemRarityEpicColor);
		assertEquals(DpsHudPosition.CENTER_BELOW_CROSSHAIR, loaded.dpsHudPosition);
		// Feature on/off states come back as well, from the featureStates object checked in the
		// file above.
		assertTrue(FeatureRegistry.isEnabled(ItemSellPriceFeature.INSTANCE));
	}

	@Test
	void dependentOptionsFollowTheirTogglesPendingValue() {
		Game.type("/telnelio config");
		YACLScreen screen = (YACLScreen) client.gui.screen();
		// Maps each toggle to the options that are available only while that toggle's value is
		// true.
		Map<String, List<String>> dependents = Map.of(
				"Rarity Backgrounds", List.of("Hotbar", "Inventory", "Common", "Uncommon", "Rare", "Epic", "Legendary", "Mythic"),
				"Sell Price Overlay", List.of("Price Colour", "Disable in Shops"),
				"Damage Tracking", List.of("HUD Position"));
		dependents.forEach((toggle, options) -> {
			// Going false, true, false checks that availability switches both ways, including
			// dropping again after being on.
			for (String value : List.of("false", "true", "false")) {
				// Nothing is saved in this test, so availability must follow the value just set on
				// the screen, not the stored config.
				screen.set(toggle, value);
				for (String option : options) {
					assertEquals(Boolean.parseBoolean(value), screen.option(option).available(), option);
				}
			}
		});
	}

	@Test
	void setEnabledCallsOnEnableOrOnDisableOnlyOnAChange() {
		// calls[0] counts onEnable and calls[1] counts onDisable. An array lets the anonymous
		// class change the counts.
		int[] calls = new int[2];
		Feature feature = new Feature() {
			@Override public String getId() { return "counted"; }
			@Override public String getNameKey() { return "counted"; }
			@Override public void onEnable() { calls[0]++; }
			@Override public void onDisable() { calls[1]++; }
		};
		// The expected {1, 1} fits only a feature that counts as enabled before its first call.
		// The first true is then no change, false disables, the repeated false is no change and
		// the last true enables.
		FeatureRegistry.setEnabled(feature, true);
		FeatureRegistry.setEnabled(feature, false);
		FeatureRegistry.setEnabled(feature, false);
		FeatureRegistry.setEnabled(feature, true);
		assertArrayEquals(new int[] {1, 1}, calls);
	}

	@Test
	void savedHitboxOptionsSetTheirF3Entries() {
		// Saving these two options on sets both matching F3 entries to ALWAYS_ON, and saving them
		// off sets NEVER.
		Game.type("/telnelio config", "set Entity Hitboxes = true", "set Supporting Blocks = true", "save");
		assertEquals(DebugScreenEntryStatus.ALWAYS_ON, client.debugEntries.getStatus(DebugScreenEntries.ENTITY_HITBOXES));
		assertEquals(DebugScreenEntryStatus.ALWAYS_ON, client.debugEntries.getStatus(DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS));

		// The screen is still open after save, so further set lines work without typing /telnelio
		// config again.
		Game.type("set Entity Hitboxes = false", "set Supporting Blocks = false", "save");
		assertEquals(DebugScreenEntryStatus.NEVER, client.debugEntries.getStatus(DebugScreenEntries.ENTITY_HITBOXES));
		assertEquals(DebugScreenEntryStatus.NEVER, client.debugEntries.getStatus(DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS));
	}

	@Test
	void everyNameOnTheScreenIsEnglish() {
		List<String> frame = Game.type("/telnelio config");
		assertTrue(frame.contains("text 16 254 FFFFFFFF shadow DPS Detection"), frame.toString());
		// A line containing "telnelio." would be an untranslated key, so none may appear in the
		// frame.
		assertFalse(frame.stream().anyMatch(line -> line.contains("telnelio.")), frame.toString());
	}

	@Test
	void aBrokenConfigFileLeavesTheDefaults() throws IOException {
		Files.writeString(Game.CONFIG, "{ not json");
		// 9.0 is not the default, so reading 4.0 afterwards shows load() replaced the instance
		// with defaults when the file failed to parse.
		TelneLioConfig.HANDLER.instance().dpsScanRadius = 9.0;
		TelneLioConfig.HANDLER.load();
		assertEquals(4.0, TelneLioConfig.HANDLER.instance().dpsScanRadius);
	}
}

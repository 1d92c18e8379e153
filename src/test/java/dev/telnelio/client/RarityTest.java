/*
 * Checks the rarity backgrounds drawn behind items in hotbar and container slots. An item whose id
 * starts with a rarity label before the first underscore gets a fill in that rarity's colour,
 * drawn before the item itself. Each test sets a Ravengard sidebar and puts a legendary sword in
 * hotbar slot 0.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.rarity.ItemRarity;
import dev.telnelio.client.feature.rarity.ItemRarityAnalyzer;
import dev.telnelio.client.feature.rarity.ItemRarityFeature;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RarityTest {
	@BeforeEach
	void reset() throws IOException {
		Game.reset();
		Game.type("sidebar hub_sb PROTOTYPE", "give 0 LEGENDARY_SWORD");
	}

	@Test
	void hotbarSlotsGetTheirRarityColour() {
		List<String> frame = Game.type("/telnelio config", "set Epic = #123456", "save", "close", "give 1 EPIC_RING", "give 2 FOO_BAR");
		// Each fill is the rarity colour with an A0 alpha byte in front, so Epic set to #123456
		// draws A0123456. FOO_BAR in slot 2 has no rarity, so it gets only its item line.
		assertEquals(List.of("fill 125 221 141 237 A0CA7225", "item 125 221", "fill 145 221 161 237 A0123456", "item 145 221",
				"item 165 221"), frame.subList(0, 5));
	}

	@Test
	void containerSlotsGetTheirRarityColour() {
		List<String> frame = Game.type("give 1 FOO_BAR", "chest Chest");
		// In the chest view, the legendary sword at 8 142 keeps its fill, while the FOO_BAR beside
		// it at 26 142 draws none.
		assertEquals(List.of("fill 8 142 24 158 A0CA7225", "item 8 142", "decorations 8 142", "item 26 142", "decorations 26 142"),
				frame.subList(4, 9));
	}

	@Test
	void eachSwitchAndRavengardGateTheBackgrounds() {
		Game.type("chest Chest");
		TelneLioConfig config = TelneLioConfig.HANDLER.instance();
		// With the hotbar switch off only the container fill remains, and with the inventory
		// switch off only the hotbar fill remains.
		config.itemRarityHotbarEnabled = false;
		assertEquals(List.of("fill 8 142 24 158 A0CA7225"), fills());
		config.itemRarityHotbarEnabled = true;
		config.itemRarityInventoryEnabled = false;
		assertEquals(List.of("fill 125 221 141 237 A0CA7225"), fills());
		config.itemRarityInventoryEnabled = true;
		assertEquals(2, fills().size());
		// Even with both switches on, nothing is drawn outside Ravengard or while the feature is
		// off.
		Game.type("sidebar");
		assertEquals(List.of(), fills());
		Game.type("sidebar hub_sb PROTOTYPE");
		FeatureRegistry.setEnabled(ItemRarityFeature.INSTANCE, false);
		assertEquals(List.of(), fills());
	}

	@Test
	void theLabelBeforeTheFirstUnderscoreNamesTheRarity() {
		// The label must be upper case and may be the whole id. Unknown labels, a new blank stack
		// and the empty stack give no rarity.
		assertEquals(Optional.of(ItemRarity.MYTHIC), ItemRarityAnalyzer.analyze(Main.item("MYTHIC_BOW_OF_AGES")));
		assertEquals(Optional.of(ItemRarity.RARE), ItemRarityAnalyzer.analyze(Main.item("RARE")));
		assertEquals(Optional.empty(), ItemRarityAnalyzer.analyze(Main.item("legendary_sword")));
		assertEquals(Optional.empty(), ItemRarityAnalyzer.analyze(Main.item("FOO_BAR")));
		assertEquals(Optional.empty(), ItemRarityAnalyzer.analyze(new ItemStack()));
		assertEquals(Optional.empty(), ItemRarityAnalyzer.analyze(ItemStack.EMPTY));
	}

	/**
	 * Renders one more frame and keeps only its fill lines, so each check sees the current
	 * switches.
	 */
	private static List<String> fills() {
		return Game.type("wait 0").stream().filter(line -> line.startsWith("fill")).toList();
	}
}

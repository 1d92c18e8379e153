/*
 * Checks the sell-price overlay. The analyzer reads a price out of an item's lore, and in
 * container slots that price is drawn in place of the stack count. Some containers, shops once
 * their switch is on, a blank sidebar or the feature being off bring back the normal decorations.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.sellprice.ItemSellPriceAnalyzer;
import dev.telnelio.client.feature.sellprice.ItemSellPriceFeature;

import java.io.IOException;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SellPriceTest {
	/**
	 * The 350-Crown price as drawn in the first container slot, in the default price colour.
	 */
	private static final String PRICE = "text 7 143 FFFFCE47 shadow 350";

	private Minecraft client;

	@BeforeEach
	void reset() throws IOException {
		client = Game.reset();
		Game.type("sidebar hub_sb PROTOTYPE");
	}

	@Test
	void thePriceReplacesTheCountInContainerSlots() {
		// The item goes straight into hotbar slot 0, with lore in the nested form that price()
		// builds.
		client.player.hotbar[0] = Main.item("EPIC_RING", price("1,200", "Crowns"));
		List<String> frame = Game.type("/telnelio config", "set Sell Price Overlay = true", "save", "chest Chest");
		// The count is drawn as an empty string and the price text follows. The longer 1,200
		// starts at x -5 instead of the 7 used for 350.
		assertEquals(List.of("item 8 142", "decorations 8 142 \"\"", "text -5 143 FFFFCE47 shadow 1,200"), frame.subList(4, 7));

		TelneLioConfig.HANDLER.instance().itemSellPriceColor = 0x00FF00;
		// A new colour shows on the next frame without saving, with FF added as its alpha.
		assertTrue(Game.type("wait 0").contains("text -5 143 FF00FF00 shadow 1,200"));
	}

	@Test
	void theAnalyzerReadsThePriceFromTheLore() {
		// The amount must be followed by Crowns, or by Crown only when it is 1. Any text may come
		// before it, as nested parts or one flat string, and other lore lines are skipped.
		assertEquals(Optional.of("1,200"), analyze(price("1,200", "Crowns")));
		assertEquals(Optional.of("5"), analyze(Component.literal("Stack of 2: ").append(Component.literal("5").append(Component.literal("Crowns")))));
		assertEquals(Optional.of("1"), analyze(price("1", "Crown")));
		assertEquals(Optional.empty(), analyze(price("2", "Crown")));
		assertEquals(Optional.of("350"), analyze(Component.literal("Sell for 350 Crowns")));
		assertEquals(Optional.of("1"), analyze(Component.literal("Sell for 1 Crown")));
		assertEquals(Optional.empty(), analyze(Component.literal("Sell for 2 Crown")));
		assertEquals(Optional.of("40"), analyze(Component.literal("Worth 40 Crowns"), Component.literal("Soulbound")));
		// An item with no lore has no price.
		assertEquals(Optional.empty(), analyze());
	}

	@Test
	void blacklistedContainersShopsAndTheGatesKeepTheNormalDecorations() {
		client.player.hotbar[0] = Main.item("EPIC_RING", Component.literal("Sell for 350 Crowns"));
		FeatureRegistry.setEnabled(ItemSellPriceFeature.INSTANCE, true);
		assertTrue(Game.type("chest Chest").contains(PRICE));
		// My Profiles keeps the normal decorations. Blacksmith shows the price until the shop
		// switch is turned on, while a plain chest keeps the price even then.
		assertTrue(Game.type("chest My Profiles").contains("decorations 8 142"));
		assertTrue(Game.type("chest Blacksmith").contains(PRICE));
		TelneLioConfig.HANDLER.instance().itemSellPriceDisableInShops = true;
		assertTrue(Game.type("wait 0").contains("decorations 8 142"));
		assertTrue(Game.type("chest Chest").contains(PRICE));

		Game.type("sidebar");
		assertTrue(Game.type("wait 0").contains("decorations 8 142"));
		Game.type("sidebar hub_sb PROTOTYPE");
		FeatureRegistry.setEnabled(ItemSellPriceFeature.INSTANCE, false);
		assertTrue(Game.type("wait 0").contains("decorations 8 142"));
	}

	/**
	 * Builds a lore line with the amount and the currency as nested parts after the label.
	 */
	private static Component price(String amount, String currency) {
		return Component.literal("Sell Price: ").append(Component.literal(amount).append(Component.literal(currency)));
	}

	/**
	 * When no lore is given, the item is made without any lore argument.
	 */
	private static Optional<String> analyze(Component... lore) {
		return ItemSellPriceAnalyzer.analyze(lore.length == 0 ? Main.item("EPIC_RING") : Main.item("EPIC_RING", lore));
	}
}

/*
 * Rarity tiers, each paired with a built-in default colour. The colour actually used is read from
 * the config on every call.
 */
package dev.telnelio.client.feature.rarity;

import dev.telnelio.client.config.TelneLioConfig;

import java.util.Optional;

/**
 * アイテムのレアリティ種別。
 */
public enum ItemRarity {
	COMMON(0x404752),
	UNCOMMON(0x1F9324),
	RARE(0x2D74DE),
	EPIC(0x7B48D3),
	LEGENDARY(0xCA7225),
	MYTHIC(0xC74EBD);

	private final int defaultRgb;

	ItemRarity(int defaultRgb) {
		this.defaultRgb = defaultRgb;
	}

	/**
	 * Reads the live config each time, so colour edits apply at once.
	 */
	public int getRgb() {
		TelneLioConfig config = TelneLioConfig.HANDLER.instance();
		return switch (this) {
			case COMMON -> config.itemRarityCommonColor;
			case UNCOMMON -> config.itemRarityUncommonColor;
			case RARE -> config.itemRarityRareColor;
			case EPIC -> config.itemRarityEpicColor;
			case LEGENDARY -> config.itemRarityLegendaryColor;
			case MYTHIC -> config.itemRarityMythicColor;
		};
	}

	public int getDefaultRgb() {
		return defaultRgb;
	}

	/**
	 * Puts alpha in bits 24 to 31, above the RGB value taken from the config.
	 */
	public int getArgb(int alpha) {
		return (alpha << 24) | getRgb();
	}

	public String getNameKey() {
		return "telnelio.config.item_rarity.color." + name().toLowerCase();
	}

	/**
	 * Needs the exact constant name, so "RARE" resolves but "rare" returns empty. A null id throws
	 * NullPointerException instead of returning empty.
	 */
	public static Optional<ItemRarity> byId(String id) {
		try {
			return Optional.of(ItemRarity.valueOf(id));
		} catch (IllegalArgumentException e) {
			return Optional.empty();
		}
	}
}

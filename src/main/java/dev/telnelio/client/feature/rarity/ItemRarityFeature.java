/*
 * Feature entry for rarity slot backgrounds, using the default enabled state. It holds no state,
 * so enabling and disabling do nothing, and renderers ask the two static checks instead.
 */
package dev.telnelio.client.feature.rarity;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.Feature;
import dev.telnelio.client.feature.FeatureRegistry;

/**
 * アイテムスロット背景にレアリティの色を半透明で塗る機能。
 */
public final class ItemRarityFeature implements Feature {

	public static final ItemRarityFeature INSTANCE = new ItemRarityFeature();

	private ItemRarityFeature() {}

	@Override
	public String getId() {
		return "item_rarity_background";
	}

	@Override
	public String getNameKey() {
		return "telnelio.feature.item_rarity_background";
	}

	@Override
	public void onEnable() {}

	@Override
	public void onDisable() {}

	/** ホットバーのアイテムスロットへ色を付けるか。 */
	public static boolean isHotbarEnabled() {
		// True only when the feature is enabled, the player is in Ravengard and the hotbar toggle
		// is on. The inventory check follows the same rule with its own toggle.
		return FeatureRegistry.isActive(INSTANCE)
				&& TelneLioConfig.HANDLER.instance().itemRarityHotbarEnabled;
	}

	/** プレイヤーインベントリーのアイテムスロットへ色を付けるか。 */
	public static boolean isInventoryEnabled() {
		return FeatureRegistry.isActive(INSTANCE)
				&& TelneLioConfig.HANDLER.instance().itemRarityInventoryEnabled;
	}
}

package dev.telnelio.client.feature.rarity;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * 与えられた {@link ItemStack} のレアリティ用 ID を解析する。
 * custom_data タグの "id" 文字列のうち最初の "_" より前のラベルを
 * {@link ItemRarity} として解決する。
 */
public final class ItemRarityAnalyzer {

	private ItemRarityAnalyzer() {}

	/** アイテムの custom_data から抽出したレアリティ ID を {@link ItemRarity} に解決する。 */
	public static Optional<ItemRarity> analyze(ItemStack stack) {
		if (stack.isEmpty()) {
			return Optional.empty();
		}
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		if (customData == null) {
			return Optional.empty();
		}
		// "EPIC_SWORD" yields "EPIC". An id without "_" is used whole, and a missing "id" gives
		// empty.
		return customData.copyTag()
				.getString("id")
				.map(id -> id.split("_", 2)[0])
				.flatMap(ItemRarity::byId);
	}
}

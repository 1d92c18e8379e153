/*
 * Fills a 16-pixel square behind a slot's item with its rarity colour at a fixed translucency.
 * Empty stacks and items with no resolved rarity draw nothing.
 */
package dev.telnelio.client.feature.rarity;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * スロット背景にレアリティの色を半透明で塗る。
 * 未登録レアリティ（カスタムデータなし／未定義 id）の場合は何も描画しない。
 */
public final class ItemRarityBackgroundRenderer {

	private static final int SLOT_SIZE = 16;
	/**
	 * Passed to getArgb as the top byte, which makes the fill translucent so the item stays
	 * visible over it.
	 */
	private static final int BACKGROUND_ALPHA = 0xA0;

	private ItemRarityBackgroundRenderer() {}

	public static void render(GuiGraphicsExtractor guiGraphics, Slot slot) {
		render(guiGraphics, slot.x, slot.y, slot.getItem());
	}

	public static void render(GuiGraphicsExtractor guiGraphics, int x, int y, ItemStack stack) {
		if (stack.isEmpty()) {
			return;
		}
		ItemRarityAnalyzer.analyze(stack)
				.ifPresent(rarity -> guiGraphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, rarity.getArgb(BACKGROUND_ALPHA)));
	}
}

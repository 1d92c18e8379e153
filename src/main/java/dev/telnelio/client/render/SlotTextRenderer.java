/*
 * Draws a short text in a slot's top-right corner in place of the stack count, or draws the normal
 * decorations when there is no text.
 */
package dev.telnelio.client.render;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public final class SlotTextRenderer {
	private SlotTextRenderer() {
	}

	public static void renderTopRight(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int x, int y, String fallbackText, String overlayText, int color) {
		if (overlayText == null || overlayText.isEmpty()) {
			guiGraphics.itemDecorations(font, stack, x, y, fallbackText);
			return;
		}

		// Suppress the stack count and draw the overlay right-aligned at the slot's top edge
		guiGraphics.itemDecorations(font, stack, x, y, "");
		// The text's right edge lands at x + 17, so a text 12 pixels wide starts at x + 5.
		guiGraphics.text(font, overlayText, x + 17 - font.width(overlayText), y + 1, color, true);
	}
}

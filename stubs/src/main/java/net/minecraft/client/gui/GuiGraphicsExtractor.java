// Stands in for Minecraft's GuiGraphicsExtractor: records what is drawn, one line each.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
	private final List<String> drawn = new ArrayList<>();

	/**
	 * The GUI size is fixed at 427 by 240 here; the game derives it from the window and GUI scale.
	 */
	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add(String.format("fill %d %d %d %d %08X", minX, minY, maxX, maxY, color));
	}

	public void item(ItemStack stack, int x, int y) {
		if (!stack.isEmpty()) {
			drawn.add("item " + x + " " + y);
		}
	}

	public void itemDecorations(Font font, ItemStack stack, int x, int y, String text) {
		if (!stack.isEmpty()) {
			drawn.add("decorations " + x + " " + y + (text == null ? "" : " \"" + text + "\""));
		}
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add(String.format("text %d %d %08X%s %s", x, y, color, shadow ? " shadow" : "", text));
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		text(font, text.getString(), x, y, color, shadow);
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		text(font, text, x - font.width(text.getString()) / 2, y, color, true);
	}

	public List<String> drawn() {
		return drawn;
	}
}

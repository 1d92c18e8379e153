// Stands in for Minecraft's Screen: a titled screen that draws itself.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's base Screen, this one draws its own title.
 */
public class Screen {
	protected final Font font = Minecraft.getInstance().font;
	private final Component title;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public void extract(GuiGraphicsExtractor guiGraphics) {
		guiGraphics.centeredText(font, title, guiGraphics.guiWidth() / 2, 8, 0xFFFFFFFF);
	}
}

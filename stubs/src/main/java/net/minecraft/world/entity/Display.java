// Stands in for Minecraft's Display entities: the text display and what it shows.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
	protected Display(Level level) {
		super(level, 0, 0, 0);
	}

	public static class TextDisplay extends Display {
		private final TextRenderState textRenderState;

		public TextDisplay(Level level, Component text) {
			super(level);
			textRenderState = new TextRenderState(text);
		}

		public TextRenderState textRenderState() {
			return textRenderState;
		}

		public record TextRenderState(Component text) {}
	}
}

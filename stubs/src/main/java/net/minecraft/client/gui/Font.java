// Stands in for Minecraft's Font: a fixed width per character.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		// Every character is 6 wide here ("ab" gives 12); Minecraft's Font adds up each glyph's
		// own width.
		return text.length() * 6;
	}
}

// Stands in for YACL's colour picker: a hex colour, with or without alpha.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public final class ColorControllerBuilder implements ControllerBuilder<Color> {
	private boolean allowAlpha;

	private ColorControllerBuilder() {}

	/**
	 * The option is ignored here, while YACL's builder keeps it for its controller.
	 */
	public static ColorControllerBuilder create(Option<Color> option) {
		return new ColorControllerBuilder();
	}

	public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
		this.allowAlpha = allowAlpha;
		return this;
	}

	@Override
	public Color parse(String text) {
		return new Color(Integer.parseUnsignedInt(text.replace("#", ""), 16), allowAlpha);
	}

	@Override
	public String format(Color value) {
		return allowAlpha ? String.format("#%08X", value.getRGB()) : String.format("#%06X", value.getRGB() & 0xFFFFFF);
	}
}

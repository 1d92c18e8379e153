// Stands in for YACL's OptionDescription: a tooltip, which the stand-in screen does not show.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public final class OptionDescription {
	private OptionDescription() {}

	public static OptionDescription of(Component... description) {
		return new OptionDescription();
	}
}

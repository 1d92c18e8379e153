// Stands in for YACL's LabelOption: a line of text among the options.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public final class LabelOption {
	private LabelOption() {}

	public static Option<Component> create(Component label) {
		return Option.<Component>createBuilder()
				.name(label)
				.binding(label, () -> label, value -> {})
				.build();
	}
}

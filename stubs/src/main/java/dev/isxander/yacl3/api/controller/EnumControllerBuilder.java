// Stands in for YACL's enum cycler: one of the enum's constants, shown by its formatted name.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
	private Class<E> enumClass;
	private Function<E, Component> formatter = value -> Component.literal(value.name());

	private EnumControllerBuilder() {}

	/**
	 * The option is ignored here, while YACL's builder keeps it for the controller it builds.
	 */
	public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
		return new EnumControllerBuilder<>();
	}

	public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
		this.enumClass = enumClass;
		return this;
	}

	public EnumControllerBuilder<E> formatValue(Function<E, Component> formatter) {
		this.formatter = formatter;
		return this;
	}

	@Override
	public E parse(String text) {
		for (E value : enumClass.getEnumConstants()) {
			if (value.name().equalsIgnoreCase(text) || format(value).equalsIgnoreCase(text)) {
				return value;
			}
		}
		throw new IllegalArgumentException("Not one of " + enumClass.getSimpleName() + ": " + text);
	}

	@Override
	public String format(E value) {
		return formatter.apply(value).getString();
	}
}

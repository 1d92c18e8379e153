// Stands in for YACL's tick box: true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
	private TickBoxControllerBuilder() {}

	/**
	 * The option is ignored here; YACL's builder keeps it.
	 */
	public static TickBoxControllerBuilder create(Option<Boolean> option) {
		return new TickBoxControllerBuilder();
	}

	@Override
	public Boolean parse(String text) {
		if (!text.equals("true") && !text.equals("false")) {
			throw new IllegalArgumentException("Expected true or false: " + text);
		}
		return Boolean.parseBoolean(text);
	}
}

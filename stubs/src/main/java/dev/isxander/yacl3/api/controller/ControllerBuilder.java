// Stands in for YACL's ControllerBuilder: the widget that turns what a user enters into a value, and shows it.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
	T parse(String text);

	default String format(T value) {
		return String.valueOf(value);
	}
}

// Stands in for YACL's Option: its binding, pending value, availability and listeners.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class Option<T> {
	private final Component name;
	private final Supplier<T> getter;
	private final Consumer<T> setter;
	private final List<OptionEventListener<T>> listeners = new ArrayList<>();
	private ControllerBuilder<T> controller;
	private boolean available;
	private T pendingValue;

	private Option(Builder<T> builder) {
		name = builder.name;
		getter = builder.getter;
		setter = builder.setter;
		available = builder.available;
		pendingValue = getter.get();
	}

	public static <T> Builder<T> createBuilder() {
		return new Builder<>();
	}

	public Component name() {
		return name;
	}

	public ControllerBuilder<T> controller() {
		return controller;
	}

	public boolean available() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public T pendingValue() {
		return pendingValue;
	}

	public void requestSet(T value) {
		pendingValue = value;
		listeners.forEach(listener -> listener.onEvent(this, OptionEventListener.Event.STATE_CHANGE));
	}

	public void addEventListener(OptionEventListener<T> listener) {
		listeners.add(listener);
	}

	public boolean changed() {
		return !Objects.equals(pendingValue, getter.get());
	}

	public void applyValue() {
		setter.accept(pendingValue);
	}

	public static final class Builder<T> {
		private Component name;
		private Supplier<T> getter;
		private Consumer<T> setter;
		private boolean available = true;
		private Function<Option<T>, ControllerBuilder<T>> controller;

		private Builder() {}

		public Builder<T> name(Component name) {
			this.name = name;
			return this;
		}

		/**
		 * The description is discarded here, while YACL's builder keeps it to show beside the
		 * option.
		 */
		public Builder<T> description(OptionDescription description) {
			return this;
		}

		// The default value is what YACL's reset button restores; the stand-in screen has none.
		public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
			this.getter = getter;
			this.setter = setter;
			return this;
		}

		public Builder<T> available(boolean available) {
			this.available = available;
			return this;
		}

		public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
			this.controller = controller;
			return this;
		}

		public Option<T> build() {
			Option<T> option = new Option<>(this);
			// A missing controller just leaves it null here; YACL's build rejects an option
			// without a controller, name or binding.
			if (controller != null) {
				option.controller = controller.apply(option);
			}
			return option;
		}
	}
}

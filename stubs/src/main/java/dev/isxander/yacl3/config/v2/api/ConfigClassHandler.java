// Stands in for YACL's ConfigClassHandler: the config instance, loaded and saved through its serializer.
package dev.isxander.yacl3.config.v2.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class ConfigClassHandler<T> {
	private final Class<T> configClass;
	private final ConfigSerializer<T> serializer;
	private T instance;

	private ConfigClassHandler(Class<T> configClass, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
		this.configClass = configClass;
		this.instance = newInstance();
		this.serializer = serializer.apply(this);
	}

	public static <T> Builder<T> createBuilder(Class<T> configClass) {
		return new Builder<>(configClass);
	}

	/**
	 * This accessor is package-private here, while YACL's handler exposes it publicly.
	 */
	Class<T> configClass() {
		return configClass;
	}

	public T instance() {
		return instance;
	}

	public boolean load() {
		T loaded = serializer.load();
		instance = loaded != null ? loaded : newInstance();
		return loaded != null;
	}

	public void save() {
		try {
			serializer.save(instance);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private T newInstance() {
		try {
			return configClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static final class Builder<T> {
		private final Class<T> configClass;
		private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

		private Builder(Class<T> configClass) {
			this.configClass = configClass;
		}

		// The id names the config to YACL's other parts, which this stand-in has none of.
		public Builder<T> id(Identifier id) {
			return this;
		}

		public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
			this.serializer = serializer;
			return this;
		}

		public ConfigClassHandler<T> build() {
			return new ConfigClassHandler<>(configClass, serializer);
		}
	}
}

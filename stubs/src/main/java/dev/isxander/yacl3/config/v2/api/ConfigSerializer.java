// Stands in for YACL's Gson config serializer: the @SerialEntry fields as JSON in one file.
package dev.isxander.yacl3.config.v2.api;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.LoggerFactory;

public final class ConfigSerializer<T> {
	private final ConfigClassHandler<T> handler;
	private final Path path;
	private final boolean json5;
	private final Gson gson;

	public ConfigSerializer(ConfigClassHandler<T> handler, Path path, boolean json5, GsonBuilder gsonBuilder) {
		this.handler = handler;
		this.path = path;
		this.json5 = json5;
		this.gson = gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes field) {
				return field.getAnnotation(SerialEntry.class) == null;
			}

			@Override
			public boolean shouldSkipClass(Class<?> type) {
				return false;
			}
		}).create();
	}

	void save(T instance) throws IOException {
		Files.createDirectories(path.getParent());
		Files.writeString(path, gson.toJson(instance));
	}

	T load() {
		if (!Files.exists(path)) {
			return null;
		}
		try (Reader reader = Files.newBufferedReader(path)) {
			JsonReader json = new JsonReader(reader);
			json.setLenient(json5);
			return gson.fromJson(json, handler.configClass());
		} catch (IOException | JsonParseException e) {
			LoggerFactory.getLogger("YACL").error("Could not read {}, keeping the defaults: {}", path, e.getMessage());
			return null;
		}
	}
}

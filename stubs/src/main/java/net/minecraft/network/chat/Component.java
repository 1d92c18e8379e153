// Stands in for Minecraft's Component: literal or translatable text with siblings, translated through the mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public class Component {
	private static Map<String, String> language;

	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public static Component literal(String text) {
		return new Component(text, null, new Object[0]);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(null, key, args);
	}

	public Component append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	// Styles only change how the renderer draws the text.
	public Component withStyle(ChatFormatting... formats) {
		return this;
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	String text() {
		return text;
	}

	String key() {
		return key;
	}

	Object[] args() {
		return args;
	}

	public String getString() {
		StringBuilder builder = new StringBuilder(key == null ? text : translate());
		for (Component sibling : siblings) {
			builder.append(sibling.getString());
		}
		return builder.toString();
	}

	private String translate() {
		Object[] resolved = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			resolved[i] = args[i] instanceof Component component ? component.getString() : args[i];
		}
		String template = language().get(key);
		return template == null ? key : String.format(template, resolved);
	}

	/**
	 * Only each loaded mod's en_us.json is read, once, and cached; the game also loads its own
	 * files and the selected language, so vanilla keys come back here as the bare key.
	 */
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			for (String modId : FabricLoader.getInstance().getModIds()) {
				try (InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
					if (in != null) {
						JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
								.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return language;
	}
}

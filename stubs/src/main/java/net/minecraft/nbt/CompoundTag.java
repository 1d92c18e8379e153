// Stands in for Minecraft's CompoundTag, holding string entries.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
	private final Map<String, String> strings = new HashMap<>();

	public void putString(String key, String value) {
		strings.put(key, value);
	}

	public Optional<String> getString(String key) {
		return Optional.ofNullable(strings.get(key));
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.strings.putAll(strings);
		return copy;
	}
}

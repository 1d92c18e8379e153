// Stands in for Minecraft's ItemStack: an item and its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/**
 * Only EMPTY counts as empty, unlike Minecraft's zero-count stacks.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack();

	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public boolean isEmpty() {
		return this == EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}
}

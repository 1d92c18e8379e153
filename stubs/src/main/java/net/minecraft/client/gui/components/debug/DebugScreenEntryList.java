// Stands in for Minecraft's DebugScreenEntryList: the status of each F3 entry, NEVER until set.
package net.minecraft.client.gui.components.debug;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.Identifier;

public class DebugScreenEntryList {
	private final Map<String, DebugScreenEntryStatus> statuses = new TreeMap<>();

	public void setStatus(Identifier entry, DebugScreenEntryStatus status) {
		statuses.put(entry.toString(), status);
	}

	public DebugScreenEntryStatus getStatus(Identifier entry) {
		return statuses.getOrDefault(entry.toString(), DebugScreenEntryStatus.NEVER);
	}

	@Override
	public String toString() {
		return statuses.toString();
	}
}

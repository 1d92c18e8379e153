// Stands in for Minecraft's DebugScreenEntryStatus: whether an F3 entry shows.
package net.minecraft.client.gui.components.debug;

public enum DebugScreenEntryStatus {
	ALWAYS_ON,
	NEVER
}

// Stands in for Minecraft's DeltaTracker: the frame's partial tick, here always whole.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ONE = new DeltaTracker() {};
}

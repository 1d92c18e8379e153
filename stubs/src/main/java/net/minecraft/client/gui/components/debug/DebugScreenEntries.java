// Stands in for Minecraft's DebugScreenEntries: the F3 entries that are switched.
package net.minecraft.client.gui.components.debug;

import net.minecraft.resources.Identifier;

public final class DebugScreenEntries {
	public static final Identifier ENTITY_HITBOXES = Identifier.fromNamespaceAndPath("minecraft", "entity_hitboxes");
	public static final Identifier VISUALIZE_ENTITY_SUPPORTING_BLOCKS = Identifier.fromNamespaceAndPath("minecraft", "visualize_entity_supporting_blocks");

	private DebugScreenEntries() {}
}

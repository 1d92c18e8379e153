// Stands in for Fabric API's HudElementRegistry: the elements the HUD draws each frame, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

	private HudElementRegistry() {}

	public static void addLast(Identifier id, HudElement element) {
		ELEMENTS.put(id, element);
	}

	public static void extractAll(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
		ELEMENTS.values().forEach(element -> element.render(guiGraphics, deltaTracker));
	}
}

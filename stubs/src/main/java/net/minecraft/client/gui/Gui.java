// Stands in for Minecraft's gui: the open screen drawn over the HUD.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
	private final Hud hud = new Hud();
	private Screen screen;

	public Screen screen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	/**
	 * The open screen is drawn here after the HUD; in Minecraft the game renderer draws the
	 * screen, not Gui.
	 */
	public void extract(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
		hud.extract(guiGraphics, deltaTracker);
		if (screen != null) {
			screen.extract(guiGraphics);
		}
	}
}

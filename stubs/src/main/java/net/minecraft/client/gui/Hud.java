// Stands in for Minecraft's Hud: the hotbar, slot by slot, then the HUD elements.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Hud {
	public void extract(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
		Player player = Minecraft.getInstance().player;
		if (player != null) {
			int left = guiGraphics.guiWidth() / 2 - 88;
			for (int i = 0; i < player.hotbar.length; i++) {
				extractSlot(guiGraphics, left + i * 20, guiGraphics.guiHeight() - 19, deltaTracker, player, player.hotbar[i], i + 1);
			}
		}
		HudElementRegistry.extractAll(guiGraphics, deltaTracker);
	}

	/**
	 * Only the item is drawn here; the game also draws its decorations and pickup animation.
	 */
	private void extractSlot(GuiGraphicsExtractor guiGraphics, int x, int y, DeltaTracker deltaTracker, Player player, ItemStack stack, int seed) {
		guiGraphics.item(stack, x, y);
	}
}

/*
 * Draws the damage tracker's current damage per second as bold red text on the HUD. Depending on
 * the configured position, it appears either centred below the crosshair or in the top-left
 * corner.
 */
package dev.telnelio.client.render;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.dpm.DamageTrackerFeature;
import dev.telnelio.client.feature.dpm.DpsHudPosition;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class DpsHudRenderer {
	private static final int MARGIN_X = 4;
	private static final int MARGIN_Y = 4;
	private static final int CROSSHAIR_OFFSET_Y = 30;
	private static final int TEXT_ALPHA_MASK = 0xFF000000;

	private DpsHudRenderer() {
	}

	public static void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
		if (!FeatureRegistry.isActive(DamageTrackerFeature.INSTANCE)) {
			return;
		}

		Minecraft client = Minecraft.getInstance();
		double dps = DamageTrackerFeature.getCurrentDps();
		// Formats to one decimal place, so 12.345 is shown as "DPS: 12.3".
		Component text = Component.literal(String.format("DPS: %.1f", dps))
			.withStyle(ChatFormatting.RED, ChatFormatting.BOLD);
		int color = 0xFFFFFFFF;

		DpsHudPosition position = TelneLioConfig.HANDLER.instance().dpsHudPosition;
		if (position == DpsHudPosition.CENTER_BELOW_CROSSHAIR) {
			// On a 480 by 270 GUI the text is centred on x 240 at y 165, which is 30 below the
			// middle.
			int x = guiGraphics.guiWidth() / 2;
			int y = (guiGraphics.guiHeight() / 2) + CROSSHAIR_OFFSET_Y;
			guiGraphics.centeredText(client.font, text, x, y, color);
		} else {
			// Any position other than the centred one falls back to the top-left margin, drawn
			// with a shadow.
			guiGraphics.text(client.font, text, MARGIN_X, MARGIN_Y, color, true);
		}
	}
}

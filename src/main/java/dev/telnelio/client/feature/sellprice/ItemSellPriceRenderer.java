/*
 * Stands in for the usual slot decoration call. When the feature is active and the open screen is
 * not excluded, it looks up the stack's sell price and hands it to the shared top-right slot text
 * drawer. That drawer falls back to normal decorations when no price is found. Screen exclusion
 * reads the current screen title and compares it against two configured name lists.
 */
package dev.telnelio.client.feature.sellprice;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.render.SlotTextRenderer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

public final class ItemSellPriceRenderer {
	private ItemSellPriceRenderer() {
	}

	public static void renderDecorations(
		GuiGraphicsExtractor guiGraphics,
		Font font,
		ItemStack stack,
		int x,
		int y,
		String fallbackText
	) {
		if (stack.isEmpty() || !FeatureRegistry.isActive(ItemSellPriceFeature.INSTANCE) || isBlockedContainerOpen()) {
			guiGraphics.itemDecorations(font, stack, x, y, fallbackText);
			return;
		}

		// A missing price is passed on as null, which SlotTextRenderer treats as having no
		// overlay.
		String price = ItemSellPriceAnalyzer.analyze(stack).orElse(null);
		SlotTextRenderer.renderTopRight(
			guiGraphics,
			font,
			stack,
			x,
			y,
			fallbackText,
			price,
			ItemSellPriceFeature.getTextColor()
		);
	}

	private static boolean isBlockedContainerOpen() {
		String containerTitle = currentContainerTitle();
		if (containerTitle == null) {
			return false;
		}

		TelneLioConfig config = TelneLioConfig.HANDLER.instance();
		if (containsTitle(config.itemSellPriceContainerBlacklist, containerTitle)) {
			return true;
		}

		// The shop list applies only when the shop toggle is on, whereas the blacklist applies
		// regardless of it.
		return config.itemSellPriceDisableInShops
			&& containsTitle(config.itemSellPriceShopContainerNames, containerTitle);
	}

	private static String currentContainerTitle() {
		Minecraft client = Minecraft.getInstance();
		if (client.gui == null) {
			return null;
		}

		Screen screen = client.gui.screen();
		if (screen == null) {
			return null;
		}

		return screen.getTitle().getString().trim();
	}

	// Case-insensitive suffix match of the container title against the configured names
	private static boolean containsTitle(List<String> titles, String title) {
		if (titles == null || titles.isEmpty()) {
			return false;
		}

		String normalizedTitle = title.trim();
		for (String candidate : titles) {
			if (candidate == null) {
				continue;
			}

			String normalizedCandidate = candidate.trim();
			if (normalizedCandidate.isEmpty()) {
				continue;
			}

			if (normalizedTitle.toLowerCase().endsWith(normalizedCandidate.toLowerCase())) {
				return true;
			}
		}

		return false;
	}
}

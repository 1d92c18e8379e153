/*
 * Hooks the container screen's per-slot drawing: while inventory rarity is enabled, a rarity
 * background is drawn for the slot before anything else, and the call that draws the stack's
 * decorations is handed to the sell price renderer.
 */
package dev.telnelio.client.mixin;

import dev.telnelio.client.feature.rarity.ItemRarityBackgroundRenderer;
import dev.telnelio.client.feature.rarity.ItemRarityFeature;
import dev.telnelio.client.feature.sellprice.ItemSellPriceRenderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {
	/**
	 * At HEAD the background is issued ahead of the slot's own drawing, so the item lands over it.
	 */
	@Inject(
		method = "extractSlot",
		at = @At("HEAD")
	)
	private void telnelio$renderInventoryRarityBackground(GuiGraphicsExtractor guiGraphics, Slot slot, CallbackInfo ci) {
		if (!ItemRarityFeature.isInventoryEnabled()) {
			return;
		}

		ItemRarityBackgroundRenderer.render(guiGraphics, slot);
	}

	/**
	 * This replaces the decorations call outright, so count and bars appear only if
	 * renderDecorations draws them from the same arguments.
	 */
	@Redirect(
		method = "extractSlot",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;itemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V"
		)
	)
	private void telnelio$renderSellPrice(GuiGraphicsExtractor guiGraphics, Font font, ItemStack stack, int x, int y, String text) {
		ItemSellPriceRenderer.renderDecorations(guiGraphics, font, stack, x, y, text);
	}
}

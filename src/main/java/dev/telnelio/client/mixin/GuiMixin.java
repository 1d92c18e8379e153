/*
 * Hooks the start of the HUD's hotbar slot method so that an item's rarity background is drawn
 * before that slot's item, but only when the rarity feature's hotbar option is on.
 */
package dev.telnelio.client.mixin;

import dev.telnelio.client.feature.rarity.ItemRarityBackgroundRenderer;
import dev.telnelio.client.feature.rarity.ItemRarityFeature;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public abstract class GuiMixin {
	@Inject(
		method = "extractSlot",
		at = @At("HEAD")
	)
	private void telnelio$renderHotbarRarityBackground(GuiGraphicsExtractor guiGraphics, int x, int y, DeltaTracker deltaTracker, Player player, ItemStack stack, int seed, CallbackInfo ci) {
		if (!ItemRarityFeature.isHotbarEnabled()) {
			return;
		}

		ItemRarityBackgroundRenderer.render(guiGraphics, x, y, stack);
	}

}

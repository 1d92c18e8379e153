// Stands in for Minecraft's AbstractContainerScreen: a container's slots, each drawn through extractSlot.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen extends Screen {
	private final List<Slot> slots;

	protected AbstractContainerScreen(Component title, List<Slot> slots) {
		super(title);
		this.slots = slots;
	}

	@Override
	public void extract(GuiGraphicsExtractor guiGraphics) {
		super.extract(guiGraphics);
		for (Slot slot : slots) {
			extractSlot(guiGraphics, slot);
		}
	}

	protected void extractSlot(GuiGraphicsExtractor guiGraphics, Slot slot) {
		ItemStack stack = slot.getItem();
		guiGraphics.item(stack, slot.x, slot.y);
		guiGraphics.itemDecorations(font, stack, slot.x, slot.y, null);
	}
}

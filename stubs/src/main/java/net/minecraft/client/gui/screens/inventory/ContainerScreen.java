// Stands in for Minecraft's ContainerScreen: the screen of a chest-like container.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;

public class ContainerScreen extends AbstractContainerScreen {
	public ContainerScreen(Component title, List<Slot> slots) {
		super(title, slots);
	}
}

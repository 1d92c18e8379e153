// Stands in for Minecraft's Player: a player-sized entity with a hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	public final ItemStack[] hotbar = new ItemStack[9];

	protected Player(Level level) {
		super(level, 0.6F, 1.8F, 1.62F);
		Arrays.fill(hotbar, ItemStack.EMPTY);
	}
}

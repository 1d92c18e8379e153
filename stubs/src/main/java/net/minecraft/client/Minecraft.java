// Stands in for Minecraft's client: its player, level, gui and F3 entries, its task queue, ticks and frames.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.debug.DebugScreenEntryList;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final DebugScreenEntryList debugEntries = new DebugScreenEntryList();
	public final Font font = new Font();
	public final Gui gui = new Gui();
	public Level level;
	public LocalPlayer player;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		if (level != null) {
			level.tick();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
	}

	public List<String> extractFrame() {
		GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
		gui.extract(guiGraphics, DeltaTracker.ONE);
		return guiGraphics.drawn();
	}
}

package dev.telnelio.client;

import dev.telnelio.client.config.TelneLioConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/** Starts the stand-in game once per test run, with a config file on disk, and gives each test a fresh world. */
final class Game {
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("telnelio.json5");
	static DebugScreenEntryStatus supportingBlocksAtStart;
	private static boolean started;

	private Game() {}

	static Minecraft reset() throws IOException {
		Minecraft client = Minecraft.getInstance();
		// The file is written before start so that StartTest can see startup read it. The F3
		// status is captured at once because later tests change it.
		if (!started) {
			started = true;
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, "{ // JSON5\n entitySupportingBlockEnabled: true }");
			Main.start();
			supportingBlocksAtStart = client.debugEntries.getStatus(DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS);
		}
		// With the file gone, the load below brings in nothing an earlier test saved.
		Files.deleteIfExists(CONFIG);
		TelneLioConfig.HANDLER.load();
		client.level = new Level();
		client.player = new LocalPlayer(client.level);
		client.player.setPos(0, 64, 0);
		// Closes any screen left open and ticks once over the new world before the test types.
		client.gui.setScreen(null);
		client.tick();
		return client;
	}

	/** Types each line as a user would and returns what the last one printed. */
	static List<String> type(String... lines) {
		// With no lines, an empty list comes back.
		List<String> printed = List.of();
		for (String line : lines) {
			printed = Main.type(line);
		}
		return printed;
	}
}

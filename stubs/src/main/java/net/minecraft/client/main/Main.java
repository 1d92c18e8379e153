// Stands in for the game and its server: loads the mod, then plays each typed line as the user or the server would.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.isxander.yacl3.gui.YACLScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Display;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;

/**
 * The game's Main parses launch options and opens the game window; this one loads the mod into a
 * bare level and player, then treats each standard-input line as a command or a server event.
 */
public final class Main {
	private static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();
	private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {};

	private Main() {}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("""
				TelneLio started. Type a client command (/telnelio config, /rn config) or what the server does:
				  sidebar NAME DISPLAY | sidebar, give SLOT ID [LORE], chest TITLE, close, text X Y Z TEXT, wait TICKS
				and in the config screen: set OPTION = VALUE, save.""");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.println(String.join("\n", type(line)));
		}
	}

	public static void start() {
		Minecraft client = Minecraft.getInstance();
		client.level = new Level();
		client.player = new LocalPlayer(client.level);
		client.player.setPos(0, 64, 0);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
				.forEach(ClientModInitializer::onInitializeClient);
		ClientCommandRegistrationCallback.EVENT.invoker().register(COMMANDS, null);
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
	}

	public static List<String> type(String line) {
		Minecraft client = Minecraft.getInstance();
		List<String> output = new ArrayList<>();
		try {
			if (line.startsWith("/")) {
				COMMANDS.execute(line.substring(1), SOURCE);
			} else {
				play(client, line.split(" ", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "");
			}
		} catch (CommandSyntaxException | RuntimeException e) {
			output.add(e.getMessage());
		}
		// Every typed line, even one that failed, advances exactly one client tick and one frame,
		// whereas the game ticks on its own clock.
		client.tick();
		output.addAll(client.extractFrame());
		Screen screen = client.gui.screen();
		output.add("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
		output.add("F3: " + client.debugEntries);
		return output;
	}

	private static void play(Minecraft client, String word, String rest) {
		String[] args = rest.split(" ");
		switch (word) {
			case "sidebar" -> client.level.getScoreboard().setDisplayObjective(DisplaySlot.SIDEBAR,
					args.length < 2 ? null : new Objective(args[0], Component.literal(args[1])));
			case "give" -> client.player.hotbar[Integer.parseInt(args[0])] =
					args.length > 2 ? item(args[1], Component.literal(rest.split(" ", 3)[2])) : item(args[1]);
			case "chest" -> {
				List<Slot> slots = new ArrayList<>();
				for (int i = 0; i < client.player.hotbar.length; i++) {
					slots.add(new Slot(client.player.hotbar[i], 8 + i * 18, 142));
				}
				client.gui.setScreen(new ContainerScreen(Component.literal(rest), slots));
			}
			case "close" -> client.gui.setScreen(null);
			case "text" -> {
				Display.TextDisplay display = new Display.TextDisplay(client.level, Component.literal(args[3]));
				display.setPos(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
				client.level.addEntity(display);
			}
			case "wait" -> {
				for (int i = 0; i < Integer.parseInt(args[0]); i++) {
					client.tick();
				}
			}
			case "set" -> configScreen(client).set(rest.split(" = ", 2)[0], rest.split(" = ", 2)[1]);
			case "save" -> configScreen(client).save();
			default -> throw new IllegalArgumentException("Unknown line: " + word + " " + rest);
		}
	}

	private static YACLScreen configScreen(Minecraft client) {
		if (client.gui.screen() instanceof YACLScreen screen) {
			return screen;
		}
		throw new IllegalArgumentException("The config screen is not open");
	}

	public static ItemStack item(String id, Component... lore) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", id);
		ItemStack stack = new ItemStack();
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		if (lore.length > 0) {
			stack.set(DataComponents.LORE, new ItemLore(List.of(lore)));
		}
		return stack;
	}
}

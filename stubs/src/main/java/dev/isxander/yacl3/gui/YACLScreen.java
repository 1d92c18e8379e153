// Stands in for YACL's generated screen: lists each option and its pending value; options are set by name and saved.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
	public final Screen parent;
	private final YetAnotherConfigLib config;

	public YACLScreen(YetAnotherConfigLib config, Screen parent) {
		super(config.title());
		this.config = config;
		this.parent = parent;
	}

	private List<Option<?>> options() {
		return config.categories().stream()
				.flatMap(category -> category.groups().stream())
				.flatMap(group -> group.options().stream())
				.toList();
	}

	public Option<?> option(String name) {
		return options().stream()
				.filter(option -> option.name().getString().equals(name) && option.controller() != null)
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No option named " + name));
	}

	public void set(String name, String text) {
		Option<?> option = option(name);
		if (!option.available()) {
			throw new IllegalArgumentException(name + " is not available");
		}
		requestSet(option, text);
	}

	public void save() {
		for (Option<?> option : options()) {
			if (option.changed()) {
				option.applyValue();
			}
		}
		config.saveFunction().run();
	}

	@Override
	public void extract(GuiGraphicsExtractor guiGraphics) {
		super.extract(guiGraphics);
		int y = 24;
		for (ConfigCategory category : config.categories()) {
			guiGraphics.text(font, category.name(), 8, y += 10, 0xFFFFFFFF, true);
			for (OptionGroup group : category.groups()) {
				guiGraphics.text(font, group.name(), 16, y += 10, 0xFFFFFFFF, true);
				for (Option<?> option : group.options()) {
					guiGraphics.text(font, describe(option), 24, y += 10, option.available() ? 0xFFFFFFFF : 0xFF808080, false);
				}
			}
		}
	}

	private static <T> void requestSet(Option<T> option, String text) {
		option.requestSet(option.controller().parse(text));
	}

	private static <T> String describe(Option<T> option) {
		String name = option.name().getString();
		return option.controller() == null ? name : name + ": " + option.controller().format(option.pendingValue());
	}
}

// Stands in for Brigadier's CommandDispatcher: literal command trees, executed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/**
	 * Only literal words match here and the command gets an empty context, unlike Brigadier, which
	 * parses arguments.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		LiteralArgumentBuilder<S> node = root;
		int position = 0;
		for (String word : input.split(" ", -1)) {
			LiteralArgumentBuilder<S> child = node.getChild(word);
			if (child == null) {
				break;
			}
			node = child;
			position += word.length() + 1;
		}
		if (position < input.length() || node.getCommand() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command at position " + position + ": "
					+ input.substring(0, Math.min(position, input.length())) + "<--[HERE]");
		}
		return node.getCommand().run(new CommandContext<>());
	}
}

// Stands in for Brigadier's CommandContext: handed to a running command.
package com.mojang.brigadier.context;

public final class CommandContext<S> {
}

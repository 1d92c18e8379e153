// Stands in for Minecraft's CommandBuildContext: the registries that command arguments read; none here.
package net.minecraft.commands;

public interface CommandBuildContext {
}

// Stands in for Minecraft's ChatFormatting: the formats that are called.
package net.minecraft;

public enum ChatFormatting {
	RED,
	BOLD
}

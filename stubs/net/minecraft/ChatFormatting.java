// Stand-in for Minecraft: the text formats that the mod uses.
package net.minecraft;

public enum ChatFormatting { AQUA, BOLD, GRAY }

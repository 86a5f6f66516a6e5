// Stand-in for Minecraft: the kinds of arm swing.
package net.minecraft.world.item.component;

public enum SwingAnimation { DEFAULT }

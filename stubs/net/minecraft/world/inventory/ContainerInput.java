// Stand-in for Minecraft: the kinds of click on a container slot.
package net.minecraft.world.inventory;

public enum ContainerInput { SWAP }

// Stand-in for Minecraft: the game options, handed to the key binds screen.
package net.minecraft.client;

public class Options {
}

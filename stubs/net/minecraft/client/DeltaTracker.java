// Stand-in for Minecraft: the frame timing handed to HUD elements.
package net.minecraft.client;

public interface DeltaTracker {
}

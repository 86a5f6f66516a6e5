// Stand-in for Minecraft: the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL;

    public boolean consumesAction() {
        return this == SUCCESS;
    }
}

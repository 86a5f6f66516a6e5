// Stand-in for Minecraft: the player entity, which keeps to a block's edge while sneaking.
package net.minecraft.world.entity.player;

public abstract class Player {
    public abstract boolean isShiftKeyDown();

    public boolean isStayingOnGroundSurface() {
        return isShiftKeyDown();
    }
}

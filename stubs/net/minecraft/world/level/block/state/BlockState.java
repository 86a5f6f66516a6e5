// Stand-in for Minecraft: a block in the world, known by its name; only air can be replaced.
package net.minecraft.world.level.block.state;

public record BlockState(String name) {
    public static final BlockState AIR = new BlockState("air");

    public boolean canBeReplaced() {
        return equals(AIR);
    }
}

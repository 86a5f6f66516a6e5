// Stand-in for Minecraft: the position of a block cell.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos relative(Direction direction) {
        return relative(direction, 1);
    }

    public BlockPos relative(Direction direction, int steps) {
        return new BlockPos(x + direction.getStepX() * steps, y + direction.getStepY() * steps, z + direction.getStepZ() * steps);
    }

    @Override
    public String toString() {
        // Prints "x y z", unlike Minecraft, which prints BlockPos{x=…, y=…, z=…}.
        return x + " " + y + " " + z;
    }
}

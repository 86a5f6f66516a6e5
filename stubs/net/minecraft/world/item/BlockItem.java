// Stand-in for Minecraft: an item that places the block of its own name.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public BlockItem(String name) {
        super(name);
    }

    public BlockState getBlock() {
        return new BlockState(toString());
    }
}

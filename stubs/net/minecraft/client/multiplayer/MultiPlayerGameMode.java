// Stand-in for Minecraft: the player's actions on the world and the inventory.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    /** Places the block of the block item in that hand on the clicked face, if that cell can be replaced. */
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        Minecraft mc = Minecraft.getInstance();
        ItemStack stack = hand == InteractionHand.MAIN_HAND ? player.getMainHandItem() : player.getOffhandItem();
        BlockPos pos = hit.blockPos().relative(hit.direction());
        if (!(stack.getItem() instanceof BlockItem item) || !mc.level.getBlockState(pos).canBeReplaced()) {
            return InteractionResult.FAIL;
        }
        mc.level.setBlock(pos, item.getBlock());
        stack.shrink(1);
        mc.show("placed " + item + " at " + pos);
        return InteractionResult.SUCCESS;
    }

    /** SWAP exchanges menu slot {@code slot} with hotbar slot {@code button}. */
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, LocalPlayer player) {
        if (input == ContainerInput.SWAP) {
            Inventory inventory = player.getInventory();
            ItemStack moved = inventory.getItem(slot);
            inventory.setItem(slot, inventory.getItem(button));
            inventory.setItem(button, moved);
        }
    }
}

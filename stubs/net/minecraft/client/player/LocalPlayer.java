// Stand-in for Minecraft: the client's own player, with its position, motion, view, keys and inventory.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    public final ClientInput input = new ClientInput();
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    private final ClientLevel level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;

    public LocalPlayer(ClientLevel level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    /** Yaw 0 looks south, 90 west; pitch is positive looking down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public float getXRot() {
        return xRot;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Direction getDirection() {
        return BY_YAW[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    /** Feet exactly on top of a solid block. */
    public boolean onGround() {
        // Minecraft instead sets onGround from collisions while moving, so it also holds on blocks
        // lower than a full cube.
        return y == Math.floor(y) && !level.getBlockState(blockPosition().below()).canBeReplaced();
    }

    @Override
    public boolean isShiftKeyDown() {
        return input.keyPresses.shift;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.getSelectedSlot());
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public void swing(InteractionHand hand, SwingAnimation animation, boolean fromServer) {
        // This stub only logs the hand and ignores the animation and fromServer, unlike Minecraft,
        // which starts the arm swing.
        Minecraft.getInstance().show("arm swing: " + hand);
    }

    public void sendOverlayMessage(Component message) {
        Minecraft.getInstance().show("action bar: " + message.getString());
    }

    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().show("chat: " + message.getString());
    }
}

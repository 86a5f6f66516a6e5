/*
 * Runs the client side of an automatic block placer. At the end of every client tick it reads the
 * shared config, handles the toggle and config-screen keys, then picks a block to hold, a target
 * position under or ahead of the player, and a solid neighbour to click against. Key mappings, the
 * HUD element and the tick listener are registered once at client start, after the config is
 * loaded. Two values persist between ticks: a placement cooldown counter and the last block item
 * used, which a public getter exposes only while remembering is on. Static helpers search
 * inventory slots, count matching blocks and reduce velocity to a compass direction, and
 * isSafeWalkActive answers from the same config.
 */
package com.example.scaffoldmod.scaffoldmodclient.client;

import com.example.scaffoldmod.scaffoldmodclient.ScaffoldMod;
import com.example.scaffoldmod.scaffoldmodclient.client.config.NotificationType;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldConfig;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldMode;
import com.example.scaffoldmod.scaffoldmodclient.client.gui.ScaffoldConfigScreen;
import com.example.scaffoldmod.scaffoldmodclient.client.hud.ScaffoldHudOverlay;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;

public class ScaffoldModClient implements ClientModInitializer {
    /**
     * Both key mappings below are listed under this category, identified by the mod id and path
     * main.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(ScaffoldMod.MOD_ID, "main")
    );

    private static KeyMapping toggleKey;
    private static KeyMapping configKey;

    /**
     * Ticks left before the next placement attempt; set from placeDelayTicks after a successful
     * placement and counted down once per tick, but only on ticks that pass the enabled and
     * sneaking checks.
     */
    private static int placeCooldown = 0;
    /**
     * Most recent block item seen in a hand or switched in; reset to null at the hand-selection
     * step whenever rememberLastBlock is off.
     */
    private static BlockItem lastUsedBlock = null;

    /**
     * Hides the remembered block while remembering is off, even if the field still holds one from
     * before the option changed.
     */
    public static BlockItem getLastUsedBlock() {
        if (!ScaffoldConfig.getInstance().rememberLastBlock) {
            return null;
        }
        return lastUsedBlock;
    }

    @Override
    public void onInitializeClient() {
        // Loaded first so settings are in place before any key, HUD or tick code reads them.
        ScaffoldConfig.load();

        // Default binding is R; each press flips enabled inside onTick rather than here.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.scaffoldmod.toggle",
                InputConstants.Type.KEYBOARD,
                GLFW.GLFW_KEY_R,
                CATEGORY
        ));

        configKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.scaffoldmod.config",
                InputConstants.Type.KEYBOARD,
                GLFW.GLFW_KEY_O,
                CATEGORY
        ));

        // addLast puts the overlay after the HUD elements already registered in the draw order.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(ScaffoldMod.MOD_ID, "hud"),
                new ScaffoldHudOverlay()
        );

        // onTick runs once per client tick, at the end of that tick.
        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    private void onTick(Minecraft client) {
        LocalPlayer player = client.player;
        // Skips ticks with no world loaded, such as on the title screen, because every later step
        // needs the player, level and game mode.
        if (player == null || client.level == null || client.gameMode == null) {
            return;
        }

        ScaffoldConfig config = ScaffoldConfig.getInstance();

        // Drains every queued press, so presses are never carried over to a later tick.
        while (configKey.consumeClick()) {
            client.gui.setScreen(new ScaffoldConfigScreen(null));
        }

        // Each press flips enabled and saves at once, so two presses in the same tick cancel out
        // but still save twice.
        while (toggleKey.consumeClick()) {
            config.enabled = !config.enabled;
            ScaffoldConfig.save();
            if (config.soundFeedback) {
                // Pitch 1.25 marks switching on and 0.8 switching off, so the two states sound
                // different.
                float pitch = config.enabled ? 1.25F : 0.8F;
                client.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, pitch));
            }
            // Any notification type other than ACTIONBAR or CHAT gives no message.
            if (config.notificationType == NotificationType.ACTIONBAR) {
                if (config.enabled) {
                    player.sendOverlayMessage(Component.translatable("scaffoldmod.message.enabled_actionbar", config.mode.getTitle()));
                } else {
                    player.sendOverlayMessage(Component.translatable("scaffoldmod.message.disabled_actionbar"));
                }
            } else if (config.notificationType == NotificationType.CHAT) {
                if (config.enabled) {
                    player.sendSystemMessage(Component.translatable("scaffoldmod.message.enabled_chat", config.mode.getTitle()));
                } else {
                    player.sendSystemMessage(Component.translatable("scaffoldmod.message.disabled_chat"));
                }
            }
        }

        if (!config.enabled) {
            return;
        }

        if (config.onlySneaking && !player.isShiftKeyDown()) {
            return;
        }

        // With placeDelayTicks of 3, a placement is followed by three skipped ticks and the next
        // attempt comes on the fourth.
        if (placeCooldown > 0) {
            placeCooldown--;
            return;
        }

        // Always use the hand holding a BlockItem (priority: main hand)
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack held = player.getMainHandItem();
        if (held.getItem() instanceof BlockItem heldBlockItem) {
            if (config.rememberLastBlock) lastUsedBlock = heldBlockItem;
            else lastUsedBlock = null;
        } else {
            held = player.getOffhandItem();
            if (held.getItem() instanceof BlockItem offhandBlockItem) {
                hand = InteractionHand.OFF_HAND;
                if (config.rememberLastBlock) lastUsedBlock = offhandBlockItem;
                else lastUsedBlock = null;
            } else {
                // Neither hand holds a block, so four fallbacks run in order: remembered block in
                // the hotbar, remembered block from the main inventory, any hotbar block, any
                // main-inventory block; every one of them requires rememberLastBlock.
                if (!config.rememberLastBlock) lastUsedBlock = null;
                boolean replenished = false;
                // Prefer last used block in hotbar if auto-switch is enabled
                if (config.autoSwitch && config.rememberLastBlock && lastUsedBlock != null) {
                    // Selecting the slot changes the main-hand item immediately, which is why held
                    // is read again.
                    int slot = findBlockInHotbar(player, lastUsedBlock);
                    if (slot != -1) {
                        player.getInventory().setSelectedSlot(slot);
                        held = player.getMainHandItem();
                        hand = InteractionHand.MAIN_HAND;
                        replenished = true;
                    }
                }

                // Prefer last used block from main inventory swap when auto-refill is enabled
                if (!replenished && config.autoRefill && config.rememberLastBlock && lastUsedBlock != null) {
                    // SWAP with the selected hotbar index as its button exchanges the found stack
                    // with the selected hotbar slot, so the block lands in the main hand and
                    // whatever was there moves to the inventory slot.
                    int invSlot = findBlockInMainInventory(player, lastUsedBlock);
                    if (invSlot != -1) {
                        int selected = player.getInventory().getSelectedSlot();
                        client.gameMode.handleContainerInput(
                                player.inventoryMenu.containerId,
                                invSlot,
                                selected,
                                ContainerInput.SWAP,
                                player
                        );
                        held = player.getMainHandItem();
                        hand = InteractionHand.MAIN_HAND;
                        replenished = true;
                    }
                }

                // Takes the first block in any hotbar slot and makes it the remembered block.
                if (!replenished && config.autoSwitch && config.rememberLastBlock) {
                    int slot = findBlockInHotbar(player, null);
                    if (slot != -1) {
                        player.getInventory().setSelectedSlot(slot);
                        held = player.getMainHandItem();
                        hand = InteractionHand.MAIN_HAND;
                        if (held.getItem() instanceof BlockItem heldBlockItem && config.rememberLastBlock) {
                            lastUsedBlock = heldBlockItem;
                        }
                        replenished = true;
                    }
                }

                if (!replenished && config.autoRefill && config.rememberLastBlock) {
                    int invSlot = findBlockInMainInventory(player, null);
                    if (invSlot != -1) {
                        int selected = player.getInventory().getSelectedSlot();
                        client.gameMode.handleContainerInput(
                                player.inventoryMenu.containerId,
                                invSlot,
                                selected,
                                ContainerInput.SWAP,
                                player
                        );
                        held = player.getMainHandItem();
                        hand = InteractionHand.MAIN_HAND;
                        if (held.getItem() instanceof BlockItem heldBlockItem && config.rememberLastBlock) {
                            lastUsedBlock = heldBlockItem;
                        }
                    }
                }
            }
        }
        // Reached without a block when every fallback failed or was switched off.
        if (!(held.getItem() instanceof BlockItem)) {
            return;
        }

        BlockPos targetPos = null;

        // Tower Mode: place block directly below feet while jumping upward for scaffold-up.
        if (config.tower && player.input.keyPresses.jump() && player.getDeltaMovement().y > 0.0) {
            BlockPos feet = player.blockPosition();
            BlockPos under = feet.below();
            if (client.level.getBlockState(under).canBeReplaced()) {
                targetPos = under;
            }
        }

        // Downwards Mode: place two levels below feet when sneaking and looking down (pitch > 65°).
        if (targetPos == null && config.downwards) {
            // The 65 degree threshold matches the one in isSafeWalkActive, so edge protection is
            // off exactly when this branch can fire.
            if (player.isShiftKeyDown() && player.getXRot() > 65.0f) {
                BlockPos feet = player.blockPosition();
                // Two below the feet block, skipping the block directly underfoot.
                BlockPos downTwo = feet.below().below();
                if (client.level.getBlockState(downTwo).canBeReplaced()) {
                    targetPos = downTwo;
                }
            }
        }

        if (targetPos == null) {
            // A player at Y 64.0 checks block Y 63; standing on a bottom slab at Y 63.5 the check
            // lands on the slab itself at Y 63.
            BlockPos underFeet = BlockPos.containing(player.getX(), player.getY() - 0.5, player.getZ());
            if (client.level.getBlockState(underFeet).canBeReplaced()) {
                targetPos = underFeet;
            } else if (config.mode == ScaffoldMode.FAST || config.mode == ScaffoldMode.EXPAND) {
                Vec3 velocity = player.getDeltaMovement();
                Direction moveDir = getHorizontalDirection(velocity.x, velocity.z, player.getDirection());

                // FAST checks one block ahead and EXPAND up to expandDistance, taking the nearest
                // replaceable one; with expandDistance 3 and a solid first block ahead, step 2 is
                // tried next.
                int maxReach = config.mode == ScaffoldMode.EXPAND ? config.expandDistance : 1;
                for (int step = 1; step <= maxReach; step++) {
                    BlockPos ahead = underFeet.relative(moveDir, step);
                    if (client.level.getBlockState(ahead).canBeReplaced()) {
                        targetPos = ahead;
                        break;
                    }
                }
            }
        }

        // Nothing usable means no placement this tick; the cooldown stays at zero, so the search
        // repeats next tick.
        if (targetPos == null || !client.level.getBlockState(targetPos).canBeReplaced()) {
            return;
        }

        Vec3 velocity = player.getDeltaMovement();
        Direction moveDir = getHorizontalDirection(velocity.x, velocity.z, player.getDirection());
        // Neighbours to click against, in order: the side opposite the direction of travel first,
        // since walking east off an edge leaves the block just crossed to the west, then below,
        // then the four sides and above.
        Direction[] candidateDirs = {
                moveDir.getOpposite(),
                Direction.DOWN,
                Direction.NORTH,
                Direction.SOUTH,
                Direction.WEST,
                Direction.EAST,
                Direction.UP
        };

        for (Direction dir : candidateDirs) {
            BlockPos refPos = targetPos.relative(dir);
            // Replaceable neighbours such as air cannot be clicked against, so they are skipped.
            if (client.level.getBlockState(refPos).canBeReplaced()) {
                continue;
            }

            // The clicked face is the neighbour's side that looks toward the target, so a block
            // placed against it fills targetPos.
            Direction face = dir.getOpposite();
            // Hit point is the centre of that face: a neighbour below has face UP and a point 0.5
            // above its centre.
            Vec3 hitVec = Vec3.atCenterOf(refPos).add(
                    face.getStepX() * 0.5,
                    face.getStepY() * 0.5,
                    face.getStepZ() * 0.5
            );

            // The last argument marks the hit as not inside a block.
            BlockHitResult hit = new BlockHitResult(hitVec, face, refPos, false);
            // Places through the game mode as a normal use click would; the loop stops at the
            // first result that consumes the action and otherwise tries the next neighbour.
            InteractionResult result = client.gameMode.useItemOn(player, hand, hit);
            if (result.consumesAction()) {
                if (config.swingArm) {
                    player.swing(hand, SwingAnimation.DEFAULT, false);
                }
                // Cooldown starts only after a successful placement; if every neighbour fails it
                // stays at zero.
                placeCooldown = config.placeDelayTicks;
                return;
            }
        }
    }

    /**
     * Find a BlockItem in the hotbar slots (0-8).
     * Only the preferred item if provided, otherwise any BlockItem, so the callers' order of
     * remembered block before any block holds.
     * @return slot index or -1 if none found
     */
    private static int findBlockInHotbar(LocalPlayer player, BlockItem preferred) {
        if (preferred != null) {
            for (int i = 0; i < 9; i++) {
                ItemStack stack = player.getInventory().getItem(i);
                // Compared by item identity, so only the same block item matches, whatever the
                // count or other stack data.
                if (!stack.isEmpty() && stack.getItem() == preferred) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && stack.getItem() instanceof BlockItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Find a BlockItem in the main inventory (slots 9-35).
     * Only the preferred item if provided, otherwise any BlockItem, so the callers' order of
     * remembered block before any block holds.
     * @return menu slot index (9-35) or -1 if none found
     */
    private static int findBlockInMainInventory(LocalPlayer player, BlockItem preferred) {
        if (preferred != null) {
            for (int i = 9; i <= 35; i++) {
                // Reads through the inventory menu, where slots 9 to 35 are the main storage rows,
                // so the index returned can go straight to handleContainerInput.
                ItemStack stack = player.inventoryMenu.getSlot(i).getItem();
                if (!stack.isEmpty() && stack.getItem() == preferred) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = 9; i <= 35; i++) {
            ItemStack stack = player.inventoryMenu.getSlot(i).getItem();
            if (!stack.isEmpty() && stack.getItem() instanceof BlockItem) {
                return i;
            }
        }
        return -1;
    }

    /** Returns true when SafeWalk should prevent falling off edges (on ground, not jumping or scaffolding downwards). */
    public static boolean isSafeWalkActive() {
        ScaffoldConfig config = ScaffoldConfig.getInstance();
        if (!config.enabled || !config.safeWalk) {
            return false;
        }

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) {
            return false;
        }

        // Holding jump lets the player leave an edge deliberately.
        if (player.input.keyPresses.jump()) {
            return false;
        }
        // Same check as the downwards target branch, so edges do not hold the player back while
        // descending in that mode.
        if (config.downwards && player.isShiftKeyDown() && player.getXRot() > 65.0F) {
            return false;
        }
        return player.onGround();
    }

    /**
     * Returns 0 for a null player or item; stacks of 64 and 10 of the item give 74.
     */
    public static int countBlocksInInventory(LocalPlayer player, BlockItem blockItem) {
        if (player == null || blockItem == null) {
            return 0;
        }
        int count = 0;
        // Walks every slot the inventory container reports, not just the hotbar and main rows
        // searched above.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && stack.getItem() == blockItem) {
                count += stack.getCount();
            }
        }
        return count;
    }

    /**
     * Picks the dominant horizontal axis of velocity, and below 0.002 on both axes the facing
     * direction is used. For example x 0.1 and z -0.05 give EAST, x -0.01 and z 0.2 give SOUTH,
     * and equal magnitudes fall to the z axis.
     */
    private static Direction getHorizontalDirection(double x, double z, Direction fallback) {
        if (Math.abs(x) < 0.002 && Math.abs(z) < 0.002) {
            return fallback;
        }
        if (Math.abs(x) > Math.abs(z)) {
            return x > 0 ? Direction.EAST : Direction.WEST;
        }
        return z > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}

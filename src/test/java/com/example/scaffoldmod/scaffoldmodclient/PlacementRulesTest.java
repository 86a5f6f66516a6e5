package com.example.scaffoldmod.scaffoldmodclient;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scaffoldmod.scaffoldmodclient.client.ScaffoldModClient;
import com.example.scaffoldmod.scaffoldmodclient.client.config.NotificationType;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldMode;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The placement, block supply and SafeWalk rules, from the player standing on the stone block at 0 63 0. */
class PlacementRulesTest extends GameTest {
    /**
     * newWorld replaces MC.player, so this field is set again wherever a new world is made.
     */
    LocalPlayer player;

    @BeforeEach
    void enabledWithStone() {
        config.enabled = true;
        give(0, "stone", 64);
        player = MC.player;
    }

    /** A new world with the player standing on the stone block, moving at that velocity. */
    void standMoving(double x, double z, ScaffoldMode mode) {
        // Several cases in one test each need a fresh world, but the BeforeEach hook runs only
        // once per test.
        newWorldAndDefaults();
        enabledWithStone();
        config.mode = mode;
        player.setDeltaMovement(new Vec3(x, 0, z));
    }

    @Test
    void fastAndExpandReachAheadInTheDirectionOfMovement() {
        // Moving 0.01 east for one tick keeps the player over the stone, so NORMAL has nothing to
        // place.
        standMoving(0.01, 0, ScaffoldMode.NORMAL);
        assertEquals(List.of(), placed(1));
        // FAST places one block ahead along +x, at 1 63 0, and only once in two ticks.
        standMoving(0.01, 0, ScaffoldMode.FAST);
        assertEquals(List.of("placed stone at 1 63 0"), placed(2));
        // EXPAND at its default distance of 2 places one block ahead and then two blocks ahead.
        standMoving(0.01, 0, ScaffoldMode.EXPAND);
        assertEquals(List.of("placed stone at 1 63 0", "placed stone at 2 63 0"), placed(3));
        standMoving(0, 0, ScaffoldMode.FAST);
        // With no movement, the facing decides, and yaw 90 points to -x.
        player.setRot(90, 0);
        assertEquals(List.of("placed stone at -1 63 0"), placed(1));
        // With equal speed on both axes, this case places along -z.
        standMoving(0.01, -0.01, ScaffoldMode.FAST);
        assertEquals(List.of("placed stone at 0 63 -1"), placed(1));
    }

    @Test
    void towerPlacesUnderTheFeetOnlyWhileJumpingAndRising() {
        // After the tick's move the feet are at 65.7, so the block under them is 0 64 0.
        player.setPos(0.5, 65.6, 0.5);
        player.setDeltaMovement(new Vec3(0, 0.1, 0));
        // Rising without jump pressed places nothing.
        assertEquals(List.of(), placed(1));
        player.input.keyPresses.jump = true;
        assertEquals(List.of("placed stone at 0 64 0"), placed(1));
        player.setPos(0.5, 66.6, 0.5);
        player.setDeltaMovement(new Vec3(0, 0, 0));
        // Standing still with jump held places nothing, because the player is not rising.
        assertEquals(List.of(), placed(1));
    }

    @Test
    void downwardsPlacesTwoBelowWhileSneakingAndLookingDown() {
        config.downwards = true;
        player.input.keyPresses.shift = true;
        // A pitch of 60 is not steep enough, but 70 is, so the limit lies between them.
        player.setRot(0, 60);
        assertEquals(List.of(), placed(1));
        player.setRot(0, 70);
        assertEquals(List.of("placed stone at 0 62 0"), placed(1));
    }

    @Test
    void onlySneakingStopsPlacementWhenNotSneaking() {
        config.onlySneaking = true;
        player.setPos(0.5, 64, 1.5);
        assertEquals(List.of(), placed(1));
        player.input.keyPresses.shift = true;
        assertEquals(List.of("placed stone at 0 63 1"), placed(1));
    }

    @Test
    void delaySkipsTicksAfterAPlacement() {
        config.placeDelayTicks = 2;
        player.setPos(0.5, 64, 1.5);
        assertEquals(List.of("placed stone at 0 63 1"), placed(1));
        // This spot has new air under it, but the two ticks after a placement are skipped.
        player.setPos(0.5, 64, 2.5);
        assertEquals(List.of(), placed(2));
        assertEquals(List.of("placed stone at 0 63 2"), placed(1));
        // Runs down the cooldown, which outlives this test.
        assertEquals(List.of(), placed(2));
    }

    @Test
    void offHandIsUsedWhenTheMainHandHoldsNoBlock() {
        give(0, "stick", 1);
        // Slot 40 is the off hand, which is used because the main hand holds a stick.
        give(40, "dirt", 5);
        player.setPos(0.5, 64, 1.5);
        assertEquals(List.of("placed dirt at 0 63 1", "arm swing: OFF_HAND"), tick(1));
        assertEquals(4, player.getOffhandItem().getCount());
    }

    @Test
    void noSwingWithSwingOffAndNoPlacementWithoutASolidNeighbour() {
        config.swingArm = false;
        player.setPos(0.5, 64, 1.5);
        assertEquals(List.of("placed stone at 0 63 1"), tick(1));
        // At 5.5 64 5.5 no solid block touches the spot below, so nothing is placed or used.
        player.setPos(5.5, 64, 5.5);
        assertEquals(List.of(), tick(1));
        assertEquals(63, player.getMainHandItem().getCount());
    }

    @Test
    void autoRefillSwapsTheRememberedBlockIntoTheSelectedSlot() {
        // Using up this single stone makes stone the remembered block.
        give(0, "stone", 1);
        player.setPos(0.5, 64, 1.5);
        tick(1);
        give(4, "dirt", 10);
        give(9, "dirt", 10);
        // Stone lies only in slot 20, outside the hotbar, so it is swapped into the selected slot
        // rather than selected.
        give(20, "stone", 10);
        player.setPos(0.5, 64, 2.5);
        assertEquals(List.of("placed stone at 0 63 2"), placed(1));
        assertEquals("9 stone", player.getMainHandItem().toString());
        assertTrue(player.getInventory().getItem(20).isEmpty());
    }

    @Test
    void withRememberLastBlockOffNothingIsSwitchedOrSwapped() {
        config.rememberLastBlock = false;
        // The stick gives no block, and without a remembered block neither the stone in slot 3 nor
        // the dirt in slot 9 is used.
        give(0, "stick", 1);
        give(3, "stone", 5);
        give(9, "dirt", 5);
        player.setPos(0.5, 64, 1.5);
        assertEquals(List.of(), tick(1));
        assertEquals(0, player.getInventory().getSelectedSlot());
        assertEquals("5 dirt", player.getInventory().getItem(9).toString());
    }

    @Test
    void toggleNotifiesInChatOrNotAtAll() {
        config.enabled = false;
        config.notificationType = NotificationType.CHAT;
        // The sound comes first in the log, so the chat line is second.
        assertEquals("chat: [Scaffold] Enabled in Normal mode", press(GLFW.GLFW_KEY_R).get(1));
        assertEquals("chat: [Scaffold] Disabled", press(GLFW.GLFW_KEY_R).get(1));
        config.notificationType = NotificationType.NONE;
        config.soundFeedback = false;
        assertEquals(List.of(), press(GLFW.GLFW_KEY_R));
    }

    @Test
    void safeWalkRules() {
        // On the stone with scaffold and SafeWalk on, SafeWalk is active.
        assertTrue(ScaffoldModClient.isSafeWalkActive());
        player.setPos(5.5, 64, 5.5);
        // Away from any block it turns off.
        assertFalse(ScaffoldModClient.isSafeWalkActive());
        player.setPos(0.5, 64, 0.5);
        player.input.keyPresses.jump = true;
        assertFalse(ScaffoldModClient.isSafeWalkActive());
        player.input.keyPresses.jump = false;
        // Sneaking and looking down with downwards on turns SafeWalk off, and clearing downwards
        // brings it back.
        config.downwards = true;
        player.input.keyPresses.shift = true;
        player.setRot(0, 70);
        assertFalse(ScaffoldModClient.isSafeWalkActive());
        config.downwards = false;
        assertTrue(ScaffoldModClient.isSafeWalkActive());
        config.safeWalk = false;
        assertFalse(ScaffoldModClient.isSafeWalkActive());
        config.safeWalk = true;
        config.enabled = false;
        assertFalse(ScaffoldModClient.isSafeWalkActive());
    }
}

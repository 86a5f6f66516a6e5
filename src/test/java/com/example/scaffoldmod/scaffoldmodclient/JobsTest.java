package com.example.scaffoldmod.scaffoldmodclient;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scaffoldmod.scaffoldmodclient.client.gui.ScaffoldConfigScreen;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** One test a job, through the mod as the stand-in client starts and drives it. */
class JobsTest extends GameTest {
    @Test
    void modStarts() {
        assertInstanceOf(ScaffoldMod.class, FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0));
        assertEquals("scaffoldmod:hud", ScaffoldMod.id("hud").toString());
    }

    @Test
    void clientStartWritesTheDefaults() {
        // The file is deleted before the client starts, so the first save can only come from the
        // client writing its defaults.
        assertEquals(DEFAULTS, FIRST_SAVE);
    }

    @Test
    void toggleKey() throws Exception {
        // One press gives one tick's log: a click sound, higher when enabling and lower when
        // disabling, then the action bar message.
        assertEquals(List.of("sound minecraft:ui.button.click pitch 1.25", "action bar: Scaffold enabled (Normal)"), press(GLFW.GLFW_KEY_R));
        assertTrue(config.enabled);
        assertTrue(saved().contains("\"enabled\": true"));
        assertEquals(List.of("sound minecraft:ui.button.click pitch 0.8", "action bar: Scaffold disabled"), press(GLFW.GLFW_KEY_R));
        assertFalse(config.enabled);
    }

    @Test
    void settingsKeyOpensTheScreenAndDoneSaves() throws Exception {
        press(GLFW.GLFW_KEY_O);
        assertInstanceOf(ScaffoldConfigScreen.class, MC.gui.screen);
        // Tower is changed in memory, not through a widget, so only Done's save can put it in the
        // file.
        config.tower = false;
        widget("Done").onPress();
        assertNull(MC.gui.screen);
        assertTrue(saved().contains("\"tower\": false"));
    }

    @Test
    void placesUnderTheFeet() {
        config.enabled = true;
        give(0, "stone", 64);
        // Standing over air at 0 63 1, next to the stone at 0 63 0, gives a solid neighbour to
        // place against.
        MC.player.setPos(0.5, 64, 1.5);
        assertEquals(List.of("placed stone at 0 63 1", "arm swing: MAIN_HAND"), tick(1));
        assertEquals(new BlockState("stone"), MC.level.getBlockState(new BlockPos(0, 63, 1)));
        assertEquals(63, MC.player.getMainHandItem().getCount());
    }

    @Test
    void autoSwitchSelectsTheRememberedBlock() {
        config.enabled = true;
        give(0, "stone", 1);
        MC.player.setPos(0.5, 64, 1.5);
        // This tick uses up the one stone in slot 0 and leaves stone as the remembered block.
        tick(1);
        give(2, "dirt", 5);
        give(5, "stone", 5);
        MC.player.setPos(0.5, 64, 2.5);
        // Hotbar slot 5 holds stone and slot 2 holds dirt, so the selection moves to 5.
        assertEquals(List.of("placed stone at 0 63 2"), placed(1));
        assertEquals(5, MC.player.getInventory().getSelectedSlot());
    }

    @Test
    void hudShowsTheBlockCount() {
        config.enabled = true;
        give(0, "stone", 64);
        assertNotNull(drawn("SCAFFOLD"));
        assertNotNull(drawn("NORM"));
        assertNotNull(drawn("64"));
    }

    @Test
    void settingsScreenChangesAndSaves() throws Exception {
        press(GLFW.GLFW_KEY_O);
        // The open tab's button is aqua and bold, and the other tabs are gray.
        assertEquals(List.of(ChatFormatting.AQUA, ChatFormatting.BOLD), widget("General").getMessage().getStyle());
        assertEquals(List.of(ChatFormatting.GRAY), widget("Safety").getMessage().getStyle());
        // Unlike a change made in memory, a widget press saves at once.
        widget("Tower").onPress();
        assertFalse(config.tower);
        assertTrue(saved().contains("\"tower\": false"));
    }

    @Test
    void modMenuOpensTheSettingsOverItsList() {
        Main.openModMenu(MC);
        assertInstanceOf(ScaffoldConfigScreen.class, MC.gui.screen);
        // Done goes back to the parent screen that Mod Menu gave the factory.
        widget("Done").onPress();
        assertInstanceOf(ModsScreen.class, MC.gui.screen);
    }
}

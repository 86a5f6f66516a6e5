package com.example.scaffoldmod.scaffoldmodclient;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scaffoldmod.scaffoldmodclient.client.config.HudPosition;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldConfig;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldMode;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The rules of the settings file, the HUD and the settings screen. */
class DisplayRulesTest extends GameTest {
    @Test
    void settingsAreReadFromAnExistingFileAndKeptOnAnEmptyOrUnreadableOne() throws Exception {
        // The file names only two fields, so every other field keeps its default, as the tower
        // check shows.
        Files.writeString(CONFIG_FILE, "{\"mode\": \"EXPAND\", \"expandDistance\": 3}");
        ScaffoldConfig.load();
        ScaffoldConfig loaded = ScaffoldConfig.getInstance();
        assertEquals(ScaffoldMode.EXPAND, loaded.mode);
        assertEquals(3, loaded.expandDistance);
        assertTrue(loaded.tower);
        // An empty file or broken JSON must leave the instance from the last good load in place,
        // not swap in a new one.
        for (String content : List.of("", "{not json")) {
            Files.writeString(CONFIG_FILE, content);
            ScaffoldConfig.load();
            assertSame(loaded, ScaffoldConfig.getInstance());
        }
    }

    @Test
    void hudCountTexts() {
        config.enabled = true;
        // Hotbar slot 0 and inventory slot 9 hold 1000 stones together, which the HUD shows as
        // 999+.
        give(0, "stone", 640);
        give(9, "stone", 360);
        assertTrue(drawn("999+").endsWith("#ffffffff"));
        // Placing the single stone at 0 63 1 on the next tick uses it up, and a stick is no block,
        // so the count reads 0!.
        give(0, "stone", 1);
        give(9, "stick", 1);
        MC.player.setPos(0.5, 64, 1.5);
        tick(1);
        assertTrue(drawn("0!").endsWith("#ffff5555"));
        // With no remembered block there is nothing to count, so a dash is drawn.
        config.rememberLastBlock = false;
        assertTrue(drawn("-").endsWith("#ff94a3b8"));
    }

    @Test
    void hudCorners() {
        config.enabled = true;
        List<String> corners = List.of("fill at 8,8 ", "fill at 356,8 ", "fill at 8,224 ", "fill at 356,224 ");
        for (HudPosition position : HudPosition.values()) {
            config.hudPosition = position;
            assertTrue(hud().get(0).startsWith(corners.get(position.ordinal())), hud().get(0));
        }
    }

    @Test
    void hudHiddenWhenOffDisabledOrHidden() {
        config.hudEnabled = false;
        config.enabled = true;
        assertEquals(List.of(), hud());
        config.hudEnabled = true;
        config.enabled = false;
        assertEquals(List.of(), hud());
        config.enabled = true;
        MC.gui.hud.hidden = true;
        assertEquals(List.of(), hud());
        // The Gui is shared by every test and newWorld does not reset hidden, so it is put back
        // here.
        MC.gui.hud.hidden = false;
    }

    @Test
    void expandSliderShowsOnlyInExpandMode() {
        press(GLFW.GLFW_KEY_O);
        assertNull(widget("Expand Distance"));
        // From NORMAL one press gives FAST and a second gives EXPAND, the only mode with the
        // slider, which starts at 2.
        widget("Mode").onPress();
        assertEquals(ScaffoldMode.FAST, config.mode);
        assertNull(widget("Expand Distance"));
        widget("Mode").onPress();
        assertEquals("Expand Distance: 2 blocks", widget("Expand Distance").getMessage().getString());
    }

    @Test
    void statusButtonTogglesEnabled() throws Exception {
        press(GLFW.GLFW_KEY_O);
        widget("Status").onPress();
        assertTrue(config.enabled);
        assertTrue(saved().contains("\"enabled\": true"));
        assertEquals("Status: ON", widget("Status").getMessage().getString());
    }

    @Test
    void resetRestoresEveryDefaultAndSaves() throws Exception {
        press(GLFW.GLFW_KEY_O);
        config.mode = ScaffoldMode.FAST;
        config.hudPosition = HudPosition.BOTTOM_RIGHT;
        config.safeWalk = false;
        widget("Reset").onPress();
        // Comparing the JSON catches any field that Reset misses.
        assertEquals(DEFAULTS, GSON.toJson(ScaffoldConfig.getInstance()));
        assertEquals(DEFAULTS, saved());
    }

    @Test
    void controlsOpensKeyBindsThatReturnHere() {
        press(GLFW.GLFW_KEY_O);
        Screen settings = MC.gui.screen;
        // Opening the Safety tab first lets the last check show that the tab is kept after
        // returning.
        widget("Safety").onPress();
        widget("Controls").onPress();
        assertInstanceOf(KeyBindsScreen.class, MC.gui.screen);
        MC.gui.screen.onClose();
        assertSame(settings, MC.gui.screen);
        assertNotNull(widget("SafeWalk"));
    }

    @Test
    void sliderRoundsToTheNearestValue() {
        press(GLFW.GLFW_KEY_O);
        ((AbstractSliderButton) widget("Place Delay")).setValue(0.34);
        // The slider position becomes a whole tick count, and the label shows the stored value.
        assertEquals(2, config.placeDelayTicks);
        assertEquals("Place Delay: 2 ticks", widget("Place Delay").getMessage().getString());
    }
}

package com.example.scaffoldmod.scaffoldmodclient;

import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod once per run as the stand-in client does, in the game folder target/game, and
 * gives each test a new world and the default settings.
 */
abstract class GameTest {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    static final Path CONFIG_FILE = Path.of("config", "scaffoldmod.json");
    /**
     * The saved file is compared as text, so this must use the same pretty printing as the mod's
     * save.
     */
    static final String DEFAULTS = GSON.toJson(new ScaffoldConfig());
    /** The settings file as the first start left it. */
    static final String FIRST_SAVE;
    static final Minecraft MC;

    static {
        try {
            // Deleting first makes FIRST_SAVE show what the first start writes, not a file left by
            // an earlier run.
            Files.deleteIfExists(CONFIG_FILE);
            // Runs once per JVM, so every test class shares this client, its HUD and anything held
            // in static state.
            MC = Main.start();
            FIRST_SAVE = saved();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    ScaffoldConfig config;

    @BeforeEach
    void newWorldAndDefaults() {
        MC.newWorld();
        ScaffoldConfig.getInstance().resetDefaults();
        // Read after the reset, because ScaffoldConfig.load() can replace the instance.
        config = ScaffoldConfig.getInstance();
    }

    static String saved() throws IOException {
        return Files.readString(CONFIG_FILE);
    }

    static void give(int slot, String item, int count) {
        MC.player.getInventory().setItem(slot, new ItemStack(Main.item(item), count));
    }

    /** What the game showed during that many ticks. */
    static List<String> tick(int ticks) {
        // Cleared first, so the result holds only these ticks.
        MC.log.clear();
        for (int i = 0; i < ticks; i++) MC.tick();
        return List.copyOf(MC.log);
    }

    static List<String> placed(int ticks) {
        return tick(ticks).stream().filter(line -> line.startsWith("placed")).toList();
    }

    static List<String> press(int key) {
        // The mod reads the click on the next tick, so one tick follows.
        KeyMapping.click(key);
        return tick(1);
    }

    static List<String> hud() {
        return MC.gui.hud.extract().drawn;
    }

    /** The drawn line of that text, or null. */
    static String drawn(String text) {
        return hud().stream().filter(line -> line.startsWith("text \"" + text + "\"")).findFirst().orElse(null);
    }

    /** The open screen's widget whose label holds that text, or null. */
    static AbstractWidget widget(String label) {
        // The first child whose label contains the text wins, so a label containing another's text
        // can shadow it.
        return MC.gui.screen.children().stream().filter(w -> w.getMessage().getString().contains(label)).findFirst().orElse(null);
    }
}

/*
 * Keeps the mod's user settings in one shared object that Gson writes to and reads from a
 * pretty-printed scaffoldmod.json in the loader's config directory. load replaces the shared
 * object with the parsed file, or writes the defaults when no file exists. save writes whatever
 * getInstance returns. Callers read and change the public fields directly, and a change is kept on
 * disk only after save runs.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.config;

import com.example.scaffoldmod.scaffoldmodclient.ScaffoldMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ScaffoldConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("scaffoldmod.json");
    /**
     * Starts with defaults so getInstance works before load; a reference taken before load still
     * points at the object that load replaces.
     */
    private static ScaffoldConfig instance = new ScaffoldConfig();

    public boolean enabled = false;
    public ScaffoldMode mode = ScaffoldMode.NORMAL;
    public int expandDistance = 2;
    public int placeDelayTicks = 0;
    public boolean tower = true;
    public boolean safeWalk = true;
    public boolean autoSwitch = true;
    public boolean autoRefill = true;
    public boolean rememberLastBlock = true;
    public boolean swingArm = true;
    public boolean onlySneaking = false;
    public boolean downwards = false;
    public boolean hudEnabled = true;
    public HudPosition hudPosition = HudPosition.TOP_LEFT;
    public NotificationType notificationType = NotificationType.ACTIONBAR;
    public boolean soundFeedback = true;
    public boolean showBlockCount = true;

    public static ScaffoldConfig getInstance() {
        if (instance == null) instance = new ScaffoldConfig();
        return instance;
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson builds the object through the no-arg constructor, so keys missing from the
                // file keep their field defaults.
                ScaffoldConfig loaded = GSON.fromJson(reader, ScaffoldConfig.class);
                // An empty file parses to null, and in that case the current instance stays in
                // use.
                if (loaded != null) instance = loaded;
            } catch (Exception e) {
                // On a read or parse failure the current instance is left unchanged, and the
                // broken file is not overwritten here.
                ScaffoldMod.LOGGER.error("Failed to load config, using defaults", e);
            }
        } else {
            // On first run this writes the defaults, so a file exists for the user to edit.
            save();
        }
    }

    public static void save() {
        try {
            // Creates the config directory when it is missing, because opening the writer fails
            // without it.
            if (Files.notExists(CONFIG_PATH.getParent())) Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(getInstance(), writer);
            }
        } catch (Exception e) {
            ScaffoldMod.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Puts every field back to the same values as the field initializers and saves at once; a
     * field added to the class must be added both here and in its declaration to keep the two in
     * step.
     */
    public void resetDefaults() {
        enabled = false;
        mode = ScaffoldMode.NORMAL;
        expandDistance = 2;
        placeDelayTicks = 0;
        tower = true;
        safeWalk = true;
        autoSwitch = true;
        autoRefill = true;
        rememberLastBlock = true;
        swingArm = true;
        onlySneaking = false;
        downwards = false;
        hudEnabled = true;
        hudPosition = HudPosition.TOP_LEFT;
        notificationType = NotificationType.ACTIONBAR;
        soundFeedback = true;
        showBlockCount = true;
        save();
    }
}

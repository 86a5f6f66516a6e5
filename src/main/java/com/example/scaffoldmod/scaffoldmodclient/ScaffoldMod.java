/*
 * Provides the common initializer, which only logs a startup message, and the mod id, shared
 * logger and an identifier helper that client code reuses.
 */
package com.example.scaffoldmod.scaffoldmodclient;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScaffoldMod implements ModInitializer {
    public static final String MOD_ID = "scaffoldmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Scaffold Mod initialized.");
    }

    /**
     * Builds an identifier in this mod's namespace, so id("hud") pairs the mod id with path hud.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

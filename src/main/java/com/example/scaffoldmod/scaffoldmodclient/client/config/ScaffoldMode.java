/*
 * Defines the three block-placement modes, each pairing a translation key for its name with one
 * for its description.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.config;

import net.minecraft.network.chat.Component;

public enum ScaffoldMode {
    NORMAL("scaffoldmod.mode.normal", "scaffoldmod.mode.normal.desc"),
    FAST("scaffoldmod.mode.fast", "scaffoldmod.mode.fast.desc"),
    EXPAND("scaffoldmod.mode.expand", "scaffoldmod.mode.expand.desc");

    private final String titleKey;
    private final String descKey;

    ScaffoldMode(String titleKey, String descKey) {
        this.titleKey = titleKey;
        this.descKey = descKey;
    }

    public Component getTitle() {
        return Component.translatable(titleKey);
    }

    /**
     * The description has its own key, so a mode's name and its explanation can be translated
     * separately.
     */
    public Component getDescription() {
        return Component.translatable(descKey);
    }
}

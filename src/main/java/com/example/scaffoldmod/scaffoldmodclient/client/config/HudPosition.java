/*
 * Lists the four screen corners where the HUD can sit, each carrying a translation key for its
 * label.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.config;

import net.minecraft.network.chat.Component;

public enum HudPosition {
    TOP_LEFT("scaffoldmod.hud_pos.top_left"),
    TOP_RIGHT("scaffoldmod.hud_pos.top_right"),
    BOTTOM_LEFT("scaffoldmod.hud_pos.bottom_left"),
    BOTTOM_RIGHT("scaffoldmod.hud_pos.bottom_right");

    private final String titleKey;

    HudPosition(String titleKey) {
        this.titleKey = titleKey;
    }

    /**
     * Builds a new translatable component on each call, so the text follows the active language.
     */
    public Component getTitle() {
        return Component.translatable(titleKey);
    }
}

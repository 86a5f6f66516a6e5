/*
 * Makes the mod's settings screen reachable from Mod Menu by handing it a factory that builds a
 * ScaffoldConfigScreen.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.compat;

import com.example.scaffoldmod.scaffoldmodclient.client.gui.ScaffoldConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuCompat implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference stands in for create(Screen parent), so the new screen
        // receives the screen it was opened from.
        return ScaffoldConfigScreen::new;
    }
}

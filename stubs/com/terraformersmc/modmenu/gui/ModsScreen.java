// Stand-in for Mod Menu: the mods list, parent of the settings screens it opens.
package com.terraformersmc.modmenu.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    public ModsScreen() {
        super(Component.literal("Mods"));
    }
}

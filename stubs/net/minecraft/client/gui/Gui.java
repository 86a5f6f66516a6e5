// Stand-in for Minecraft: the in-game GUI, holding the open screen and the HUD.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    public Screen screen;

    /** Closes the open screen and opens the given one, initialised with the window's size. */
    public void setScreen(Screen screen) {
        Minecraft mc = Minecraft.getInstance();
        // The old screen's removed() is not called, unlike Minecraft's setScreen.
        if (this.screen != null) mc.show("screen closed: " + this.screen.getTitle().getString());
        this.screen = screen;
        if (screen != null) {
            mc.show("screen opened: " + screen.getTitle().getString());
            screen.init(mc, mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
        }
    }

    public static class Hud {
        /** Toggled by F1. */
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }

        /** One frame: every registered HUD element draws into a new recorder. */
        public GuiGraphicsExtractor extract() {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            for (HudElement element : HudElementRegistry.ELEMENTS.values()) {
                element.extractRenderState(graphics, null);
            }
            return graphics;
        }
    }
}

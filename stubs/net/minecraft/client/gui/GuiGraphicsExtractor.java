// Stand-in for Minecraft: records what is drawn, one line a call, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    private void add(String what, int x, int y, String size, int color) {
        drawn.add(String.format("%s at %d,%d%s #%08x", what, x, y, size, color));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        add("fill", x1, y1, " to " + x2 + "," + y2, color);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // This stub records only colorTop, so a gradient looks like a plain fill, while the game
        // blends colorTop into colorBottom.
        fill(x1, y1, x2, y2, colorTop);
    }

    public void outline(int x, int y, int width, int height, int color) {
        add("outline", x, y, " size " + width + "x" + height, color);
    }

    public void fakeItem(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + x + "," + y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        add("text \"" + text + "\"", x, y, "", color);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color, false);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text.getString()) / 2, y, color);
    }
}

// Stand-in for Minecraft: the font, with a fixed width a character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        // Six per character; Minecraft's font varies by glyph.
        return text.length() * 6;
    }
}

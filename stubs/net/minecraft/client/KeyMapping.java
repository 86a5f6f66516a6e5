// Stand-in for Minecraft: a key mapping that counts the presses the host gives to its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The mappings known to the host. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        // Name and category are dropped, unlike Minecraft, which keeps both.
        this.key = key;
    }

    /** The host's key press: one click for every mapping bound to that key. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) mapping.clicks++;
        }
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}

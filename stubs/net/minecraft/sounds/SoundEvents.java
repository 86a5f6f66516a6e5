// Stand-in for Minecraft: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    /**
     * An Identifier here, not a sound event holder.
     */
    public static final Identifier UI_BUTTON_CLICK = Identifier.fromNamespaceAndPath("minecraft", "ui.button.click");
}

// Stand-in for Minecraft: a sound to play, with its pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public record SimpleSoundInstance(Identifier sound, float pitch) {
    public static SimpleSoundInstance forUI(Identifier sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }
}

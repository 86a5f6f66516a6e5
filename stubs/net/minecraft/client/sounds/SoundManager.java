// Stand-in for Minecraft: plays a sound by writing it to the game's log.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    /**
     * Writes to the log only, and nothing is heard.
     */
    public void play(SimpleSoundInstance sound) {
        Minecraft.getInstance().show("sound " + sound.sound() + " pitch " + sound.pitch());
    }
}

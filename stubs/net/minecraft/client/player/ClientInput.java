// Stand-in for Minecraft: the movement keys the player holds.
package net.minecraft.client.player;

public class ClientInput {
    public final KeyPresses keyPresses = new KeyPresses();

    public static class KeyPresses {
        public boolean jump;
        public boolean shift;

        public boolean jump() {
            return jump;
        }
    }
}

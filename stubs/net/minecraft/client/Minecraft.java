// Stand-in for the Minecraft client: one world, one player, and a log of what the game shows.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Messages, sounds, swings, placed blocks and screens opened or closed, in order. */
    public final List<String> log = new ArrayList<>();
    public final Gui gui = new Gui();
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void show(String line) {
        log.add(line);
    }

    /** A new world: the player at 0.5 64 0.5 looking south, on one stone block, with an empty inventory. */
    public void newWorld() {
        gui.setScreen(null);
        level = new ClientLevel();
        level.setBlock(new BlockPos(0, 63, 0), new BlockState("stone"));
        player = new LocalPlayer(level);
        player.setPos(0.5, 64, 0.5);
        gameMode = new MultiPlayerGameMode();
        log.clear();
    }

    /** One client tick: the player moves by its velocity, then END_CLIENT_TICK fires. */
    public void tick() {
        Vec3 velocity = player.getDeltaMovement();
        // Moves by velocity alone, without gravity or collision, unlike Minecraft.
        player.setPos(player.getX() + velocity.x, player.getY() + velocity.y, player.getZ() + velocity.z);
        ClientTickEvents.END_CLIENT_TICK.fire(this);
    }
}

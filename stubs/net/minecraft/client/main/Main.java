// Stand-in for the Minecraft client started by Fabric Loader: loads the mods from fabric.mod.json,
// then runs one typed command a line and prints what the game shows.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Main {
    private static final Map<String, Item> ITEMS = new HashMap<>();

    /** One item a name: a block item of that name, but stick, a plain item. */
    public static Item item(String name) {
        return ITEMS.computeIfAbsent(name, n -> n.equals("stick") ? new Item(n) : new BlockItem(n));
    }

    /** Calls the main entrypoints, then the client ones, and makes the starting world. */
    public static Minecraft start() {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft mc = Minecraft.getInstance();
        mc.newWorld();
        return mc;
    }

    /** Mod Menu's mods list opening a mod's settings screen, with the list as parent. */
    public static void openModMenu(Minecraft mc) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            mc.gui.setScreen(api.getModConfigScreenFactory().create(new ModsScreen()));
        }
    }

    /**
     * This stub reads one command a line from standard input until end of input or "quit", unlike
     * Minecraft's Main, which parses launch options and runs the game window.
     */
    public static void main(String[] args) throws IOException {
        Minecraft mc = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] w = line.trim().split("\\s+");
            try {
                run(mc, w);
            } catch (RuntimeException e) {
                System.out.println("cannot do '" + line.trim() + "': " + e);
            }
            mc.log.forEach(System.out::println);
            mc.log.clear();
        }
    }

    private static void run(Minecraft mc, String[] w) {
        LocalPlayer player = mc.player;
        Screen screen = mc.gui.screen;
        switch (w[0]) {
            case "key" -> KeyMapping.click(Integer.parseInt(w[1]));
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) mc.tick();
            }
            case "pos" -> player.setPos(num(w[1]), num(w[2]), num(w[3]));
            case "vel" -> player.setDeltaMovement(new Vec3(num(w[1]), num(w[2]), num(w[3])));
            case "look" -> player.setRot((float) num(w[1]), (float) num(w[2]));
            case "sneak" -> player.input.keyPresses.shift = w[1].equals("on");
            case "jump" -> player.input.keyPresses.jump = w[1].equals("on");
            case "give" -> player.getInventory().setItem(Integer.parseInt(w[1]), new ItemStack(item(w[2]), Integer.parseInt(w[3])));
            case "select" -> player.getInventory().setSelectedSlot(Integer.parseInt(w[1]));
            case "block" -> mc.level.setBlock(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])),
                    w[4].equals("air") ? BlockState.AIR : new BlockState(w[4]));
            case "hud" -> print(mc.gui.hud.extract());
            case "f1" -> mc.gui.hud.hidden = !mc.gui.hud.hidden;
            case "screen" -> {
                if (screen == null) {
                    System.out.println("no screen open");
                    return;
                }
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                screen.extractRenderState(graphics, 0, 0, 0);
                print(graphics);
                List<AbstractWidget> widgets = screen.children();
                for (int i = 0; i < widgets.size(); i++) {
                    AbstractWidget widget = widgets.get(i);
                    System.out.println(i + ": " + widget.getMessage().getString()
                            + (widget.getMessage().getStyle().isEmpty() ? "" : " " + widget.getMessage().getStyle())
                            + (widget.getTooltip() == null ? "" : "  (" + widget.getTooltip().message().getString() + ")"));
                }
            }
            case "click" -> screen.children().get(Integer.parseInt(w[1])).onPress();
            case "slide" -> ((AbstractSliderButton) screen.children().get(Integer.parseInt(w[1]))).setValue(num(w[2]));
            case "esc" -> screen.onClose();
            case "modmenu" -> openModMenu(mc);
            default -> System.out.println("unknown command: " + w[0]);
        }
    }

    private static double num(String word) {
        return Double.parseDouble(word);
    }

    private static void print(GuiGraphicsExtractor graphics) {
        graphics.drawn.forEach(System.out::println);
    }
}

/*
 * Draws the scaffold HUD panel, which shows the block the feature would place, how many of that
 * block the inventory holds and the current mode. Each frame it picks a block through a chain of
 * fallbacks: a held block item, then the last used block if any remain, then the first block in
 * the hotbar, then the main inventory, then the last used block with a zero count. It then places
 * a fixed-size panel at the configured corner and draws the icon, title, mode tag and optional
 * count.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.hud;

import com.example.scaffoldmod.scaffoldmodclient.client.ScaffoldModClient;
import com.example.scaffoldmod.scaffoldmodclient.client.config.ScaffoldConfig;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public class ScaffoldHudOverlay implements HudElement {

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn without a player or while the HUD is hidden.
        if (mc.player == null || (mc.gui != null && mc.gui.hud != null && mc.gui.hud.isHidden())) return;

        ScaffoldConfig config = ScaffoldConfig.getInstance();
        if (!config.hudEnabled || !config.enabled) return;

        LocalPlayer player = mc.player;
        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();

        ItemStack held = player.getMainHandItem();
        // The offhand is checked only when the main hand holds no block item, so a block in the
        // main hand takes priority.
        if (!(held.getItem() instanceof BlockItem)) held = player.getOffhandItem();

        ItemStack blockToRender = ItemStack.EMPTY;
        int blockCount = 0;

        if (held.getItem() instanceof BlockItem heldBlockItem) {
            blockToRender = held;
            blockCount = ScaffoldModClient.countBlocksInInventory(player, heldBlockItem);
        } else if (config.rememberLastBlock && ScaffoldModClient.getLastUsedBlock() != null) {
            BlockItem lastBlock = ScaffoldModClient.getLastUsedBlock();
            int count = ScaffoldModClient.countBlocksInInventory(player, lastBlock);
            // The remembered block is shown here only if at least one remains; otherwise the
            // inventory scans below take over.
            if (count > 0) {
                blockToRender = new ItemStack(lastBlock);
                blockCount = count;
            }
        }

        // This fallback and the next two run only when rememberLastBlock is on. This one scans
        // hotbar slots 0–8 and takes the first block item found.
        if (blockToRender.isEmpty() && config.rememberLastBlock) {
            for (int i = 0; i < 9; i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() instanceof BlockItem stackBlockItem) {
                    blockToRender = stack;
                    blockCount = ScaffoldModClient.countBlocksInInventory(player, stackBlockItem);
                    break;
                }
            }
        }

        if (blockToRender.isEmpty() && config.rememberLastBlock) {
            // Slots 9–35 are scanned next, so a hotbar block always beats one in the main
            // inventory.
            for (int i = 9; i < 36; i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() instanceof BlockItem stackBlockItem) {
                    blockToRender = stack;
                    blockCount = ScaffoldModClient.countBlocksInInventory(player, stackBlockItem);
                    break;
                }
            }
        }

        // The remembered block is still shown with a count of zero, which later renders as a red
        // "0!".
        if (blockToRender.isEmpty() && config.rememberLastBlock && ScaffoldModClient.getLastUsedBlock() != null) {
            blockToRender = new ItemStack(ScaffoldModClient.getLastUsedBlock());
            blockCount = 0;
        }

        // The extra 40 pixels hold the count area to the right of the separator at x + 69.
        int width = config.showBlockCount ? 116 : 76;
        int height = 22;
        int x;
        int y;

        switch (config.hudPosition) {
            case TOP_RIGHT -> {
                // With a scaled width of 480 and the wide panel, x = 480 - 116 - 8 = 356.
                x = screenW - width - 8;
                y = 8;
            }
            case BOTTOM_LEFT -> {
                x = 8;
                y = screenH - height - 24;
            }
            case BOTTOM_RIGHT -> {
                x = screenW - width - 8;
                y = screenH - height - 24;
            }
            default -> {
                x = 8;
                y = 8;
            }
        }

        // Background
        graphics.fill(x, y, x + width, y + height, 0xD00F172A);
        // Border
        graphics.outline(x, y, width, height, 0x7000E5FF);

        // Left accent bar
        graphics.fill(x, y, x + 2, y + height, 0xFF00E5FF);

        // Render block icon
        if (!blockToRender.isEmpty()) {
            graphics.fakeItem(blockToRender, x + 5, y + 3);
        } else {
            // Warning dot when no block is available
            graphics.text(mc.font, "●", x + 7, y + 7, 0xFFFF5555, true);
        }

        // When an icon is drawn, the text moves right past it; the narrower warning dot needs less
        // room.
        int textX = !blockToRender.isEmpty() ? x + 24 : x + 16;

        // Title text
        graphics.text(mc.font, "SCAFFOLD", textX, y + 3, 0xFF00E5FF, true);

        // Mode display under title
        String modeTag = switch (config.mode) {
            case FAST -> "FAST";
            case EXPAND -> "EXP";
            default -> "NORM";
        };
        graphics.text(mc.font, modeTag, textX, y + 12, 0xFF94A3B8, true);

        // Block count separator + display
        if (config.showBlockCount) {
            graphics.fill(x + 69, y + 4, x + 70, y + height - 4, 0x4038BDF8);

            // The count is grey when there is no block, white when some remain and red at zero.
            int countColor = blockToRender.isEmpty() ? 0xFF94A3B8
                : (blockCount > 0 ? 0xFFFFFFFF : 0xFFFF5555);
            String countText = blockToRender.isEmpty() ? "-"
                : (blockCount > 0 ? (blockCount > 999 ? "999+" : String.valueOf(blockCount)) : "0!");

            int countW = mc.font.width(countText);
            // Centres the text in that area: with countW 12, countX = x + 70 + (46 - 12) / 2 = x +
            // 87.
            int countX = x + 70 + (width - 70 - countW) / 2;
            graphics.text(mc.font, countText, countX, y + 7, countColor, true);
        }
    }
}

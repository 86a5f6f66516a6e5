// Stand-in for Minecraft: the inventory seen as a container menu; menu slots 9-35 are inventory slots 9-35.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu {
    public final int containerId = 0;
    private final Inventory inventory;

    public InventoryMenu(Inventory inventory) {
        this.inventory = inventory;
    }

    /**
     * Maps straight to the inventory, which Minecraft does only for slots 9-35.
     */
    public Slot getSlot(int index) {
        return new Slot(inventory, index);
    }

    public record Slot(Inventory container, int index) {
        public ItemStack getItem() {
            return container.getItem(index);
        }
    }
}

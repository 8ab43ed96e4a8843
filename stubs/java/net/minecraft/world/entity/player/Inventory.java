// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public ItemStack getSelectedItem() { return items.get(selected); }

    /** Joins a stack of the same item and components, else takes an empty slot; false when full. */
    public boolean add(ItemStack stack) {
        for (ItemStack held : items) {
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                held.grow(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copyWithCount(stack.getCount()));
                return true;
            }
        }
        return false;
    }
}

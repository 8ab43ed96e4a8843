// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Saves the filled slots as a list named Items, each with its slot, item id and count. */
public final class ContainerHelper {
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        List<CompoundTag> saved = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            CompoundTag slot = new CompoundTag();
            slot.put("Slot", i);
            // Only the id and the count are kept, so a stack's data components do not survive a
            // reload; the game saves them too.
            slot.put("id", BuiltInRegistries.ITEM.getKey(items.get(i).getItem()).toString());
            slot.put("count", items.get(i).getCount());
            saved.add(slot);
        }
        // Nothing is written when every slot is empty, unlike the game's two-argument save, which
        // always writes the list.
        if (!saved.isEmpty()) output.tag().put("Items", saved);
    }

    @SuppressWarnings("unchecked")
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        for (CompoundTag slot : (List<CompoundTag>) input.tag().getOrDefault("Items", List.of())) {
            int i = (Integer) slot.get("Slot");
            if (i >= 0 && i < items.size()) {
                items.set(i, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) slot.get("id"))), (Integer) slot.get("count")));
            }
        }
    }
}

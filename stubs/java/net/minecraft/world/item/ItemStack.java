// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

/** A count of one item, with its own copy of the item's data components. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike like, int count) {
        this.item = like == null ? null : like.asItem();
        this.count = count;
        components = new HashMap<>(this.item == null ? Map.of() : this.item.components);
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void grow(int n) { count += n; }

    /**
     * The player is ignored here; the game leaves the count unchanged for a player with infinite
     * materials, as in creative mode.
     */
    public void consume(int n, Player player) { count -= n; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && item.tags.contains(tag); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public ItemStack copyWithCount(int n) {
        ItemStack copy = new ItemStack(item, n);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.components.equals(b.components); }

    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        Object state = get(DataComponents.BLOCK_STATE);
        return count + " " + item + (state == null ? "" : " " + state);
    }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;

/** A few of the game's items: the sixteen dyes, some short and tall flowers, and a stick. */
public final class Items {
    public static final Item STICK = register("stick", new Item.Properties());

    static {
        for (String name : new String[] {"poppy", "dandelion", "cornflower", "allium"}) register(name, new Item.Properties().tag(ItemTags.SMALL_FLOWERS));
        for (String name : new String[] {"sunflower", "lilac", "rose_bush", "peony"}) register(name, new Item.Properties().tag(ItemTags.TALL_FLOWERS));
        for (DyeColor c : DyeColor.values()) register(c.getSerializedName() + "_dye", new Item.Properties().component(DataComponents.DYE, c));
    }

    /** Loads this class, and so registers the items. */
    public static void bootstrap() {}

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> SMALL_FLOWERS = new TagKey<>(Identifier.withDefaultNamespace("small_flowers"));
    public static final TagKey<Item> TALL_FLOWERS = new TagKey<>(Identifier.withDefaultNamespace("tall_flowers"));
}

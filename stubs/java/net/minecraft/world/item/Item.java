// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    final Set<TagKey<Item>> tags;

    public Item(Properties properties) { components = properties.components; tags = properties.tags; }

    @Override
    public Item asItem() { return this; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>();
        final Set<TagKey<Item>> tags = new HashSet<>();

        /**
         * The key is dropped here; the game stores it, and building an item whose properties have
         * no id fails.
         */
        public Properties setId(ResourceKey<Item> key) { return this; }

        /** Names the item after its block; the stand-in shows ids, not names. */
        public Properties useBlockDescriptionPrefix() { return this; }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /**
         * The game's item properties have no such method; there, item tags come from data pack tag
         * files.
         */
        public Properties tag(TagKey<Item> tag) {
            tags.add(tag);
            return this;
        }
    }
}

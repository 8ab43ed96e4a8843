// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/** Block state values an item carries to the block it places. */
public record BlockItemStateProperties(Map<Property<?>, Object> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());

    public <T> BlockItemStateProperties with(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(properties);
        changed.put(property, value);
        return new BlockItemStateProperties(changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) { return (T) properties.get(property); }

    @Override
    public String toString() { return properties.toString(); }
}

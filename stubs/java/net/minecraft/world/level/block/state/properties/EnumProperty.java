// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<E extends Enum<E> & StringRepresentable> extends Property<E> {
    public EnumProperty(String name, List<E> values) { super(name, values); }

    public static <E extends Enum<E> & StringRepresentable> EnumProperty<E> create(String name, Class<E> type) {
        return new EnumProperty<>(name, List.of(type.getEnumConstants()));
    }
}

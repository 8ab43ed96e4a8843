// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.StringRepresentable;

/** A named block state property; its first value is the one a fresh state takes. */
public class Property<T> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }

    public String getName() { return name; }

    public List<T> getPossibleValues() { return values; }

    public String getName(T value) { return value instanceof StringRepresentable s ? s.getSerializedName() : String.valueOf(value); }

    public Optional<T> getValue(String valueName) { return values.stream().filter(v -> getName(v).equals(valueName)).findFirst(); }

    @Override
    public String toString() { return name; }
}

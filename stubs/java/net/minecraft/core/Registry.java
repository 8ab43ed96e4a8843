// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Values in registration order, each under one id. */
public class Registry<T> implements Iterable<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public Identifier getKey(T value) { return ids.get(value); }

    /**
     * Unknown ids give null here. The game's block and item registries are defaulted and give air
     * instead.
     */
    public T getValue(Identifier id) { return byId.get(id); }

    public Set<Identifier> keySet() { return byId.keySet(); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}

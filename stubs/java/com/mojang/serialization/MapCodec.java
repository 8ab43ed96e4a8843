// Stand-in for the game (Minecraft), not the real thing.
package com.mojang.serialization;

import java.util.function.Function;

/** Reads a value from a map of fields; the stand-in keeps only the factory that builds it. */
public final class MapCodec<A> {
    private final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) { this.factory = factory; }
}

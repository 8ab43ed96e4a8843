// Stand-in for the game (Minecraft), not the real thing.
package com.mojang.serialization;

/** Reads a value from a map of fields; nothing in the stand-in reads block data, so it holds nothing. */
public final class MapCodec<A> {}

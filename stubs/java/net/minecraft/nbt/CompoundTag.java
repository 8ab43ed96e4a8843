// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

/** Saved data: names to numbers, strings, lists and nested tags. */
public class CompoundTag extends LinkedHashMap<String, Object> {}

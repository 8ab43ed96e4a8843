// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core;

public interface HolderLookup {
    /** The registries a saved value may refer to; the stand-in's are global. */
    interface Provider {}
}

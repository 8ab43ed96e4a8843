// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.redstone;

/** Which way an update travels; the stand-in sends none. */
public final class Orientation {}

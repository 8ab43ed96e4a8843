// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.sounds;

/** The sounds a block makes when broken, stepped on or placed; the stand-in plays none. */
public final class BlockSoundSet {}

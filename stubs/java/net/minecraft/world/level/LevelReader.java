// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.material;

public enum MapColor { WOOD, PODZOL, SAND, COLOR_BROWN, QUARTZ, COLOR_BLACK, WOOL, GOLD }

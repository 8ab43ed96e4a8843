// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.entity;

public enum MobCategory { MISC }

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

public enum ItemDisplayContext { FIXED }

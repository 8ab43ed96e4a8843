// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, POPPED }

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String NOTE = "minecraft:note", HAPPY_VILLAGER = "minecraft:happy_villager";
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}

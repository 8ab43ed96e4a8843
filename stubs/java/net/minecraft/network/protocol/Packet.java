// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.network.protocol;

public interface Packet<T> {}

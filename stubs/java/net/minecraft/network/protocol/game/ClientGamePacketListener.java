// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS }

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}

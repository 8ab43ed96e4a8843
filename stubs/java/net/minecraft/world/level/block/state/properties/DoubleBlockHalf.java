// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    LOWER, UPPER;

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}

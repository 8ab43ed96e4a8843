// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public BlockPos relative(Direction d) { return new BlockPos(x + d.x, y + d.y, z + d.z); }

    public BlockPos above() { return relative(Direction.UP); }

    public BlockPos below() { return relative(Direction.DOWN); }

    /** x and z in 26 bits each, y in the low 12. */
    public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}

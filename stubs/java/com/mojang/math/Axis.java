// Stand-in for the game (Minecraft), not the real thing.
package com.mojang.math;

public enum Axis {
    YP(0, 1, 0);

    public final float x, y, z;

    Axis(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
}

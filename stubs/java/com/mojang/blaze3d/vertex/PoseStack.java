// Stand-in for the game (Minecraft), not the real thing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

import com.mojang.math.Axis;

/** A stack of transforms; each call changes the top one. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public Matrix4f pose() { return poses.peek(); }

    public void pushPose() { poses.push(new Matrix4f(pose())); }

    public void popPose() { poses.pop(); }

    public void translate(float x, float y, float z) { pose().translate(x, y, z); }

    public void rotateDegrees(Axis axis, float degrees) { pose().rotate((float) Math.toRadians(degrees), axis.x, axis.y, axis.z); }

    public void scale(float x, float y, float z) { pose().scale(x, y, z); }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
    /** How far a block is broken; the stand-in never breaks blocks slowly. */
    public static final class CrumblingOverlay {}
}

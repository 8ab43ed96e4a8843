// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 0;
}

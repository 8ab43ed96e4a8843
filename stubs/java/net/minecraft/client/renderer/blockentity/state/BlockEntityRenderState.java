// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {
    /** Packed block and sky light; the stand-in has no lighting, so it is always full. */
    public int lightCoords = 0xF000F0;
}

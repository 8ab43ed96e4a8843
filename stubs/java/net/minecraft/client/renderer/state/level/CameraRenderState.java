// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}

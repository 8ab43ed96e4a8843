// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Draws nothing. */
public class NoopRenderer<T extends Entity> {
    public NoopRenderer(EntityRendererProvider.Context context) {}
}

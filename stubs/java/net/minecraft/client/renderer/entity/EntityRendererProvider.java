// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    NoopRenderer<T> create(Context context);

    record Context() {}
}

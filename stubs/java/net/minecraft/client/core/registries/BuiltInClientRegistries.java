// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.core.registries;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;

/** The client's renderers, keyed by the id of the entity or block entity type they draw. */
public final class BuiltInClientRegistries {
    public static final Registry<EntityRendererProvider<?>> ENTITY_RENDERER = new Registry<>();
    public static final Registry<BlockEntityRendererProvider<?, ?>> BLOCK_ENTITY_RENDERER = new Registry<>();
}

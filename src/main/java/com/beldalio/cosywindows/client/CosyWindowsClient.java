/*
 * Registers the client-side rendering for the mod's seat, cushion and flower box. The seat entity
 * gets a renderer that draws nothing. The cushion's tint is read from its Dyeable color property.
 * The flower box block entity is bound to FlowerBoxRenderer, whose constructor receives the
 * provider context.
 */
package com.beldalio.cosywindows.client;

import com.beldalio.cosywindows.CosyWindows;
import com.beldalio.cosywindows.Dyeable;
import com.beldalio.cosywindows.FlowerBoxBlockEntity;
import com.beldalio.cosywindows.SeatEntity;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CosyWindowsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The seat entity is never drawn.
        EntityRendererProvider<SeatEntity> noop = NoopRenderer::new;
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, CosyWindows.id("seat"), noop);

        // Tints the cushion by its dye color property.
        BlockTintSource tint = new BlockTintSource() {
            @Override
            public int color(BlockState state) {
                return Dyeable.argb(state);
            }

            @Override
            public Set<Property<?>> relevantProperties() {
                // Declares COLOR as the only property the tint depends on, so no other property of
                // the cushion's state affects its color.
                return Set.of(Dyeable.COLOR);
            }
        };
        BlockColorRegistry.register(List.of(tint), CosyWindows.CUSHION);

        // Renders the flowers standing in the flower box.
        BlockEntityRendererProvider<FlowerBoxBlockEntity, FlowerBoxRenderer.State> flowerBox = FlowerBoxRenderer::new;
        // The key is read back from the block entity type registry, so the renderer is filed under
        // the same id that FLOWER_BOX_BE was registered with.
        Registry.register(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
            BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(CosyWindows.FLOWER_BOX_BE), flowerBox);
    }
}

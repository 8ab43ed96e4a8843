/*
 * Draws the flowers in a flower box in two steps. extractRenderState copies each slot's item
 * model, a tall flag and the box's facing into a State. submit then places each non-empty slot
 * along the box, turned with the facing, as two crossed copies. The two lists in State are
 * parallel, with index equal to slot, so submit depends on extraction having filled both for the
 * same block entity.
 */
package com.beldalio.cosywindows.client;

import com.beldalio.cosywindows.BoxFlowers;
import com.beldalio.cosywindows.FlowerBoxBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Renders the flowers held by a flower box: one item per slot, each drawn twice,
 * crossed at plus and minus 45 degrees, with tall flowers drawn larger.
 */
public class FlowerBoxRenderer implements BlockEntityRenderer<FlowerBoxBlockEntity, FlowerBoxRenderer.State> {
    private final ItemModelResolver itemModelResolver;

    /**
     * Per-frame snapshot of a flower box; flowers.get(i) and tall.get(i) both describe slot i.
     */
    public static class State extends BlockEntityRenderState {
        public List<ItemStackRenderState> flowers = new ArrayList<>();
        public List<Boolean> tall = new ArrayList<>();
        public Direction facing = Direction.NORTH;
    }

    public FlowerBoxRenderer(BlockEntityRendererProvider.Context context) {
        // Kept to turn each slot's ItemStack into an ItemStackRenderState during extraction.
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(FlowerBoxBlockEntity be, State state, float partialTicks,
                                   Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(be, state, partialTicks, cameraPosition, breakProgress);
        // Blocks without a FACING property are drawn as if facing north.
        state.facing = be.getBlockState().hasProperty(HorizontalDirectionalBlock.FACING)
            ? be.getBlockState().getValue(HorizontalDirectionalBlock.FACING)
            : Direction.NORTH;
        // The packed position is cut to an int, and the slot is added to it in the loop, so each
        // slot gets its own model seed.
        int seed = (int) be.getBlockPos().asLong();
        // New lists on each extraction, with one entry for every slot, empty ones included, so the
        // lists stay the same length and submit's slot indices line up.
        state.flowers = new ArrayList<>();
        state.tall = new ArrayList<>();
        for (int slot = 0; slot < be.flowers().size(); slot++) {
            ItemStack stack = be.flowers().get(slot);
            ItemStackRenderState item = new ItemStackRenderState();
            itemModelResolver.updateForTopItem(item, stack, ItemDisplayContext.FIXED, be.getLevel(), null, seed + slot);
            state.flowers.add(item);
            state.tall.add(BoxFlowers.isTall(stack));
        }
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        for (int slot = 0; slot < state.flowers.size(); slot++) {
            ItemStackRenderState item = state.flowers.get(slot);
            // An empty slot draws nothing but still keeps its place, so the flowers in later slots
            // do not shift.
            if (item.isEmpty()) {
                continue;
            }
            boolean tall = state.tall.get(slot);
            // Tall flowers are drawn 0.62 / 0.5 = 1.24 times the size of short ones.
            float scale = tall ? 0.62F : 0.5F;
            for (int leaf = 0; leaf < 2; leaf++) {
                pose.pushPose();
                // Moves to the block's center so the facing turn spins in place; for example, with
                // SOUTH, toYRot is 0 and the turn is 180 degrees.
                pose.translate(0.5F, 0.0F, 0.5F);
                pose.rotateDegrees(Axis.YP, -state.facing.toYRot() + 180.0F);
                // Spaces the slots along the box and lifts each flower by half its scale.
                pose.translate(0.25F * (slot + 1) - 0.5F, 0.94F + scale * 0.5F, 0.28125F);
                // Each flower is drawn twice, turned +45 and −45 degrees, so the two copies cross
                // in an X. In the offset above, slots 0, 1 and 2 land at x = −0.25, 0 and 0.25.
                // Short flowers sit at 0.94 + 0.25 = 1.19 and tall ones at 0.94 + 0.31 = 1.25.
                pose.rotateDegrees(Axis.YP, leaf == 0 ? 45.0F : -45.0F);
                pose.scale(scale, scale, scale);
                // Uses the light stored in the base render state and no overlay, so every flower
                // is lit like the box itself.
                item.submit(pose, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
                pose.popPose();
            }
        }
    }
}

/*
 * Wall-mounted box that holds up to three flowers in a FlowerBoxBlockEntity. Clicking with a
 * flower plants one, and clicking empty-handed takes back the most recently planted one. A full or
 * empty box sends the player a message instead. All changes happen on the server; the client only
 * reports success.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public class FlowerBoxBlock extends WallPieceBlock implements EntityBlock {

    public FlowerBoxBlock(BlockBehaviour.Properties props, VoxelShape northShape) {
        super(props, northShape);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FlowerBoxBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Other items fall through to the empty-hand handler, so a player holding a non-flower
        // still picks a flower.
        if (!BoxFlowers.isFlower(stack)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        if (level instanceof ServerLevel server
                && server.getBlockEntity(pos) instanceof FlowerBoxBlockEntity box) {
            // A full box leaves the player's item alone and still returns success, so the click is
            // not passed on.
            if (!box.plant(stack)) {
                Win.tell(player, "flower_box_full");
                return InteractionResult.SUCCESS;
            }
            stack.consume(1, player);
            server.playSound(null, pos, CosyWindows.FLOWER_PLANT,
                    SoundSource.BLOCKS, 0.8F, 0.9F + box.count() * 0.1F);
            server.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5d, pos.getY() + 0.95d,
                    pos.getZ() + 0.5d, 4, 0.25d, 0.1d, 0.25d, 0.0d);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (level instanceof ServerLevel server
                && server.getBlockEntity(pos) instanceof FlowerBoxBlockEntity box) {
            // Takes from the highest filled slot; an empty stack means nothing is planted.
            ItemStack flower = box.pick();
            if (flower.isEmpty()) {
                Win.tell(player, "flower_box_empty");
                return InteractionResult.SUCCESS;
            }
            // Hands the removed flower to the player through Win.give.
            Win.give(player, flower, server, pos);
            server.playSound(null, pos, CosyWindows.FLOWER_PLANT,
                    SoundSource.BLOCKS, 0.7F, 0.75F);
        }
        return InteractionResult.SUCCESS;
    }
}

/*
 * Wall-mounted doorbell that rings when clicked. On the server it sets POWERED, plays the chime,
 * shows a note particle, emits an activation game event and schedules a tick that clears POWERED
 * after PRESS_TICKS. While POWERED is set, further presses are swallowed, so the bell rings at
 * most once per press window. ring is public and static so other code can trigger the same
 * sequence.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorbellBlock extends WallPieceBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * Game ticks the bell stays pressed; at 20 ticks per second, 16 ticks is 0.8 seconds.
     */
    public static final int PRESS_TICKS = 16;

    public DoorbellBlock(BlockBehaviour.Properties props, VoxelShape northShape) {
        super(props, northShape);
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(POWERED);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Clicks during the pressed window are consumed without ringing again.
        if (state.getValue(POWERED)) return InteractionResult.CONSUME;
        // Only the server rings; the client just returns success.
        if (level instanceof ServerLevel server) {
            ring(state, server, pos, player);
        }
        return InteractionResult.SUCCESS;
    }

    public static void ring(BlockState state, ServerLevel level, BlockPos pos, Player player) {
        // UPDATE_ALL notifies neighbours and clients of the pressed state.
        level.setBlock(pos, state.setValue(POWERED, true), Block.UPDATE_ALL);
        level.playSound(null, pos, CosyWindows.DOORBELL_CHIME, SoundSource.BLOCKS, 0.9F, 1.0F);
        level.sendParticles(ParticleTypes.NOTE, pos.getX() + 0.5d, pos.getY() + 0.9d, pos.getZ() + 0.5d,
                1, 0.0d, 0.0d, 0.0d, 0.5d);
        level.gameEvent(player, GameEvent.BLOCK_ACTIVATE, pos);
        // Schedules the tick below, which releases the button.
        level.scheduleTick(pos, state.getBlock(), PRESS_TICKS);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Writes nothing if the block is already unpowered when the tick arrives.
        if (state.getValue(POWERED)) {
            level.setBlock(pos, state.setValue(POWERED, false), Block.UPDATE_ALL);
        }
    }
}

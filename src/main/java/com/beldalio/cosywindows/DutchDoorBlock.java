/*
 * Door whose upper and lower halves open separately when clicked, yet still share facing, hinge
 * and powered state. updateShape keeps the halves paired without copying OPEN, and a click toggles
 * only the clicked half. setOpen and neighborChanged move both halves at once when redstone power
 * changes, writing POWERED to both so the next change is measured against the same value.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class DutchDoorBlock extends CosyDoorBlock {

    public DutchDoorBlock(BlockSetType type, BlockBehaviour.Properties props) {
        super(type, props);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor,
                                     RandomSource random) {
        DoubleBlockHalf half = state.getValue(HALF);
        // This evaluates as (half is LOWER) == (dir is UP), so it is true only when the update
        // comes from the other half's position: above for the lower half, below for the upper
        // half. Updates from any other side go to the parent.
        boolean fromOtherHalf = dir.getAxis() == Direction.Axis.Y
                && half == DoubleBlockHalf.LOWER == (dir == Direction.UP);
        if (!fromOtherHalf) {
            return super.updateShape(state, level, ticks, pos, dir, neighborPos, neighbor, random);
        }
        // A matching opposite half keeps this half alive and syncs facing, hinge and power from
        // it. OPEN is left alone so each half keeps its own swing.
        if (neighbor.is(this) && neighbor.getValue(HALF) != half) {
            return state.setValue(FACING, neighbor.getValue(FACING))
                    .setValue(HINGE, neighbor.getValue(HINGE))
                    .setValue(POWERED, neighbor.getValue(POWERED));
        }
        // If the block next to it is not the opposite half of this door, this half turns into air.
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Toggles this half's own OPEN; the other half is not read.
        boolean open = !state.getValue(OPEN);
        // only the clicked half swings
        level.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_CLIENTS | Block.UPDATE_IMMEDIATE);
        level.playSound(player, pos, open ? type().doorOpen() : type().doorClose(),
                SoundSource.BLOCKS, 0.9F,
                (state.getValue(HALF) == DoubleBlockHalf.UPPER ? 1.08F : 0.95F) + level.getRandom().nextFloat() * 0.05F);
        level.gameEvent(player, open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void setOpen(@Nullable Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        // Returns quietly if called with a state that is not this door.
        if (!state.is(this)) return;
        BlockPos other = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
        boolean changed = false;
        // Both halves are visited. Each is written only if it is still this block and not already
        // in the target state, so an already-open half is skipped.
        for (BlockPos p : new BlockPos[]{pos, other}) {
            BlockState s = level.getBlockState(p);
            if (s.is(this) && s.getValue(OPEN) != open) {
                level.setBlock(p, s.setValue(OPEN, open), Block.UPDATE_CLIENTS | Block.UPDATE_IMMEDIATE);
                changed = true;
            }
        }
        // Plays one sound and emits one event per call, and none when nothing changed.
        if (changed) {
            level.playSound(entity, pos, open ? type().doorOpen() : type().doorClose(),
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            level.gameEvent(entity, open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
        }
    }

    @Override
    public boolean isOpen(BlockState state) {
        // Reports only this half, so one half can read open while the other is shut.
        return state.getValue(OPEN);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos,
                                   Block block, @Nullable Orientation orientation,
                                   boolean moved) {
        boolean lower = state.getValue(HALF) == DoubleBlockHalf.LOWER;
        // Power reaching either half counts for the whole door.
        boolean signal = level.hasNeighborSignal(pos) || level.hasNeighborSignal(lower ? pos.above() : pos.below());
        // Updates whose source block is this door are skipped; otherwise a change in signal opens
        // or closes both halves.
        if (!defaultBlockState().is(block) && signal != state.getValue(POWERED)) {
            setOpen(null, level, state, pos, signal); // moves both halves together
            // mirror the powered state onto both halves
            BlockPos other = lower ? pos.above() : pos.below();
            for (BlockPos p : new BlockPos[]{pos, other}) {
                BlockState s = level.getBlockState(p);
                if (s.is(this)) {
                    // Uses UPDATE_CLIENTS only, so writing POWERED does not notify neighbours.
                    level.setBlock(p, s.setValue(POWERED, signal), Block.UPDATE_CLIENTS);
                }
            }
        }
    }
}

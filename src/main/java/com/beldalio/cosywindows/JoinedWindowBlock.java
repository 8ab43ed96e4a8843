/*
 * A window that joins neighbours of the same block and facing into one run. CONNECT is worked out
 * by Connect.of when the window is placed and again whenever a neighbour beside it changes. A
 * click opens or closes the whole run, following the stored CONNECT values out to both ends.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public class JoinedWindowBlock extends WindowBlock {

    public static final EnumProperty<Connect> CONNECT = Connect.CONNECT;

    public JoinedWindowBlock(BlockBehaviour.Properties props, VoxelShape closedNorth, VoxelShape openNorth,
            SoundEvent open, SoundEvent close) {
        super(props, closedNorth, openNorth, open, close);
        registerDefaultState(defaultBlockState().setValue(CONNECT, Connect.SINGLE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(CONNECT);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockState state = super.getStateForPlacement(ctx);
        return state.setValue(CONNECT, Connect.of(state, ctx.getLevel(), ctx.getClickedPos()));
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor,
                                     RandomSource random) {
        // Only the neighbours beside the window can change how it joins.
        return dir.getAxis() == Direction.Axis.Y ? state : state.setValue(CONNECT, Connect.of(state, level, pos));
    }

    @Override
    public void toggle(BlockState state, ServerLevel world, BlockPos pos, Player player) {
        boolean open = !state.getValue(OPEN);
        world.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_ALL);
        Direction west = Connect.west(state.getValue(FACING));
        for (Direction side : new Direction[] { west, west.getOpposite() }) {
            BlockPos at = pos;
            BlockState unit = state;
            // Each unit's CONNECT tells whether the run goes on past it on this side.
            while (side == west ? unit.getValue(CONNECT).joinsWest() : unit.getValue(CONNECT).joinsEast()) {
                at = at.relative(side);
                unit = world.getBlockState(at);
                world.setBlock(at, unit.setValue(OPEN, open), Block.UPDATE_ALL);
            }
        }
        sound(world, pos, open, player);
    }
}

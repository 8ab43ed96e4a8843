/*
 * A window two blocks high. Placing it puts the upper half above the lower one; each half copies
 * OPEN from the other through updateShape, so both open and close together, and a half whose
 * partner is gone turns into air. Each half has its own open shape.
 */
package com.beldalio.cosywindows;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TallWindowBlock extends WindowBlock {

    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    private final Map<Direction, VoxelShape> openUpperShapes;

    public TallWindowBlock(BlockBehaviour.Properties props, VoxelShape closedNorth, VoxelShape openLowerNorth,
            VoxelShape openUpperNorth, SoundEvent open, SoundEvent close) {
        super(props, closedNorth, openLowerNorth, open, close);
        openUpperShapes = Shapes.rotateHorizontal(openUpperNorth);
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The upper half needs room above the clicked block.
        return ctx.getLevel().getBlockState(ctx.getClickedPos().above()).isAir() ? super.getStateForPlacement(ctx) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, Entity placer, ItemStack stack) {
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor,
                                     RandomSource random) {
        DoubleBlockHalf half = state.getValue(HALF);
        // Only an update from the other half's position matters here.
        if (dir.getAxis() != Direction.Axis.Y || (half == DoubleBlockHalf.LOWER) != (dir == Direction.UP)) return state;
        return neighbor.is(this) && neighbor.getValue(HALF) != half
                ? state.setValue(OPEN, neighbor.getValue(OPEN))
                : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected VoxelShape openShape(BlockState state) {
        return state.getValue(HALF) == DoubleBlockHalf.UPPER
                ? openUpperShapes.get(state.getValue(FACING))
                : super.openShape(state);
    }
}

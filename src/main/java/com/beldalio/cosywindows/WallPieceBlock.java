/*
 * Base of the pieces hung on a wall: sill, flower box and doorbell. A piece is placed against the
 * clicked side of a wall and faces away from it; its shape is given facing north and turned with
 * FACING. Subclasses that add properties call createBlockStateDefinition's super first.
 */
package com.beldalio.cosywindows;

import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallPieceBlock extends HorizontalDirectionalBlock {

    private final Map<Direction, VoxelShape> shapes;

    public WallPieceBlock(BlockBehaviour.Properties props, VoxelShape northShape) {
        super(props);
        shapes = Shapes.rotateHorizontal(northShape);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public MapCodec<? extends WallPieceBlock> codec() {
        return simpleCodec(p -> new WallPieceBlock(p, shapes.get(Direction.NORTH)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // A floor or ceiling is no wall to hang on.
        Direction face = ctx.getClickedFace();
        return face.getAxis() == Direction.Axis.Y ? null : defaultBlockState().setValue(FACING, face);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.getValue(FACING));
    }
}

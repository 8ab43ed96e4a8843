/*
 * A door whose panel slides aside instead of swinging. Its outline is the panel when shut and a
 * narrow strip, where the slid panel is parked, when open; both are given facing north and turned
 * with FACING. Everything else, sounds included, is the plain door of its block set type.
 */
package com.beldalio.cosywindows;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlidingDoorBlock extends CosyDoorBlock {

    private final Map<Direction, VoxelShape> panels;
    private final Map<Direction, VoxelShape> strips;

    public SlidingDoorBlock(BlockSetType type, BlockBehaviour.Properties props, VoxelShape panelNorth, VoxelShape stripNorth) {
        super(type, props);
        panels = Shapes.rotateHorizontal(panelNorth);
        strips = Shapes.rotateHorizontal(stripNorth);
    }

    /** A strip width sixteenths wide at the side of the block, from z to the back face. */
    public static VoxelShape strip(int width, int z) {
        return Block.box(0, 0, z, width, 16, 16);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return (state.getValue(OPEN) ? strips : panels).get(state.getValue(FACING));
    }
}

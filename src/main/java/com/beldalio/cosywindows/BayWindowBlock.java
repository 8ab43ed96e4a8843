/*
 * Toggles a bay window together with its joined neighbours and gives the end units of a row their
 * own outline. toggle flips the clicked unit and then walks outward along the wall on both sides,
 * using Connect's joining rule, copying the new OPEN value to each unit it reaches. It plays the
 * sound once, at the clicked position. Both shape methods read the stored CONNECT value to choose
 * between the side shape map and the parent's shapes.
 */
package com.beldalio.cosywindows;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A horizontally joined window whose end units (LEFT and RIGHT) use a separate
 * side shape. Like other joined windows it links to neighbours of the same
 * block and facing, and those neighbours open and close together with it.
 */
public class BayWindowBlock extends JoinedWindowBlock {

    /** How many units on each side of the toggled one follow it. */
    public static final int MAX_RUN = 8;

    /** Side-panel shapes, one per facing, keyed by direction. */
    private final Map<Direction, VoxelShape> sideShapes;

    public BayWindowBlock(BlockBehaviour.Properties props, VoxelShape closedNorth, VoxelShape openNorth,
            VoxelShape sideNorth, SoundEvent open, SoundEvent close) {
        super(props, closedNorth, openNorth, open, close);
        // Expands the north-facing side shape into one shape per horizontal direction, so the
        // shape methods can look it up by FACING.
        sideShapes = Shapes.rotateHorizontal(sideNorth);
    }

    /**
     * Flips this window and carries its joined neighbours along with it.  The
     * run reaches along the wall in both directions, stops at the first unit
     * that does not join, and every unit takes the toggled window's new state.
     */
    @Override
    public void toggle(BlockState state, ServerLevel world, BlockPos pos, Player player) {
        // The new value is computed once from the clicked state and reused for every neighbour, so
        // a mixed row ends up uniform rather than each unit flipping its own value.
        boolean open = !state.getValue(OPEN);
        Direction facing = state.getValue(FACING);
        world.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_ALL);
        // Walks west of the facing first, then east. For a window facing north, Connect.west gives
        // WEST, so the two runs go west and east from pos.
        for (Direction side : new Direction[] { Connect.west(facing), Connect.west(facing).getOpposite() }) {
            BlockPos at = pos.relative(side);
            for (int i = 0; i < MAX_RUN; i++) {
                BlockState unit = world.getBlockState(at);
                // Each unit is compared with the clicked state, not the previous unit. With
                // MAX_RUN at 8, a unit nine steps away is never reached even if the row continues.
                if (!Connect.joins(state, unit)) break;
                world.setBlock(at, unit.setValue(OPEN, open), Block.UPDATE_ALL);
                at = at.relative(side);
            }
        }
        sound(world, pos, open, player);
    }

    // End units always use the side shape; every other unit takes the default.

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        Connect connect = state.getValue(CONNECT);
        return connect == Connect.LEFT || connect == Connect.RIGHT
                ? sideShapes.get(state.getValue(FACING))
                : super.getShape(state, world, pos, ctx);
    }

    @Override
    protected VoxelShape openShape(BlockState state) {
        // Opening an end unit returns the same side shape, so LEFT and RIGHT units do not change
        // outline when toggled.
        Connect connect = state.getValue(CONNECT);
        return connect == Connect.LEFT || connect == Connect.RIGHT
                ? sideShapes.get(state.getValue(FACING))
                : super.openShape(state);
    }
}

/*
 * Paired door that opens its neighbouring partner along with it. After the normal click handling,
 * the door at partnerPos takes the clicked door's new OPEN value if it faces the same way, has the
 * opposite hinge and is the same half. A sneaking click leaves the partner alone.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.phys.BlockHitResult;

public class FrenchDoorBlock extends CosyDoorBlock {

    public FrenchDoorBlock(BlockSetType type, BlockBehaviour.Properties props) {
        super(type, props);
    }

    // the partner sits clockwise of the facing for a left hinge, counter-clockwise for a right one
    public static BlockPos partnerPos(BlockState state, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        // For example, a door facing north with a left hinge turns clockwise to east, so its
        // partner is the block to the east.
        return pos.relative(state.getValue(HINGE) == DoorHingeSide.LEFT
                ? facing.getClockWise() : facing.getCounterClockWise());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        InteractionResult result = super.useWithoutItem(state, level, pos, player, hit);
        if (player.isShiftKeyDown()) return result;
        // Read again after the parent handler so that open holds the clicked door's new value.
        boolean open = level.getBlockState(pos).getValue(OPEN);
        BlockPos p = partnerPos(state, pos);
        BlockState other = level.getBlockState(p);
        if (other.is(this)
                && other.getValue(FACING) == state.getValue(FACING)
                && other.getValue(HINGE) != state.getValue(HINGE)
                && other.getValue(HALF) == state.getValue(HALF)
                && other.getValue(OPEN) != open) {
            // Only the block at p is written here.
            level.setBlock(p, other.setValue(OPEN, open), Block.UPDATE_CLIENTS | Block.UPDATE_IMMEDIATE);
        }
        return result;
    }
}

/*
 * Classifies a window's place in a horizontal row and stores it as the CONNECT block-state
 * property. of looks at the two neighbours beside the window and tests each with joins. It then
 * maps the pair of answers to one of the four constants. joinsWest and joinsEast read the same
 * answers back from a stored value.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Where a window sits within a horizontal run, worked out from the
 * neighbouring blocks on either side.
 */
public enum Connect implements StringRepresentable {
    SINGLE("single"),
    LEFT("left"),
    MIDDLE("middle"),
    RIGHT("right");

    public static final EnumProperty<Connect> CONNECT = EnumProperty.create("connect", Connect.class);

    private final String name;

    Connect(String name) { this.name = name; }

    @Override
    public String getSerializedName() { return name; }

    public boolean joinsWest() { return this == MIDDLE || this == RIGHT; }

    public boolean joinsEast() { return this == MIDDLE || this == LEFT; }

    /** The end of the row a window joins from its own point of view. */
    public static Direction west(Direction facing) {
        // Counter-clockwise of the facing: a window facing NORTH gets WEST, and one facing SOUTH
        // gets EAST.
        return facing.getCounterClockWise();
    }

    /** A neighbour that reads as one window continuing this one. */
    public static boolean joins(BlockState state, BlockState neighbour) {
        // The block check runs first and short-circuits, so FACING is only read from a neighbour
        // of the same block.
        return neighbour.is(state.getBlock()) && neighbour.getValue(HorizontalDirectionalBlock.FACING) == state.getValue(HorizontalDirectionalBlock.FACING);
    }

    /** SINGLE for an island; LEFT/MIDDLE/RIGHT depending on which sides join. */
    public static Connect of(BlockState state, BlockGetter world, BlockPos pos) {
        Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);
        boolean toWest = joins(state, world.getBlockState(pos.relative(west(facing))));
        boolean toEast = joins(state, world.getBlockState(pos.relative(west(facing).getOpposite())));
        // Example: only the west neighbour joins, so toWest is true and toEast is false, and the
        // result is RIGHT.
        return toWest ? (toEast ? MIDDLE : RIGHT) : (toEast ? LEFT : SINGLE);
    }
}

/*
 * A window sill: a plain wall piece.
 */
package com.beldalio.cosywindows;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SillBlock extends WallPieceBlock {

    public SillBlock(BlockBehaviour.Properties props, VoxelShape shape) {
        super(props, shape);
    }
}

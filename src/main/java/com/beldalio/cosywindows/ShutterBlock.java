/*
 * A window shutter against the wall behind it. It opens and closes like a window, with the
 * shutter sounds.
 */
package com.beldalio.cosywindows;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShutterBlock extends WindowBlock {

    public ShutterBlock(BlockBehaviour.Properties props, VoxelShape closedShape, VoxelShape openShape) {
        super(props, closedShape, openShape, CosyWindows.SHUTTER_OPEN, CosyWindows.SHUTTER_CLOSE);
    }
}

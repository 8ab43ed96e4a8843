/*
 * A window set in the top of the block: the closed and open shapes given by CosyWindows are the
 * same from every side, so the facing only records how it was placed.
 */
package com.beldalio.cosywindows;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkylightBlock extends WindowBlock {

    public SkylightBlock(BlockBehaviour.Properties props, VoxelShape closed, VoxelShape open,
            SoundEvent openSound, SoundEvent closeSound) {
        super(props, closed, open, openSound, closeSound);
    }
}

/*
 * Exposes the vanilla door behaviour as its own class, passing the block set type and properties
 * straight through.
 */
package com.beldalio.cosywindows;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class CosyDoorBlock extends DoorBlock {
    public CosyDoorBlock(BlockSetType type, BlockBehaviour.Properties props) { super(type, props); }
}

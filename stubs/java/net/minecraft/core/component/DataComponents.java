// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.core.component;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.component.BlockItemStateProperties;

public final class DataComponents {
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = new DataComponentType<>("block_state");
    public static final DataComponentType<DyeColor> DYE = new DataComponentType<>("dye");
}

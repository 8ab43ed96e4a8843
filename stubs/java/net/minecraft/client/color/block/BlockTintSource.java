// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.color.block;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** The ARGB tint of a block state's model. */
public interface BlockTintSource {
    int color(BlockState state);

    Set<Property<?>> relevantProperties();
}

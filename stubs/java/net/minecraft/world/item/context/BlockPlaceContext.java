// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player placing the stack at pos, having clicked the given face while looking the given way. */
public record BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos, Direction face, Direction looking) {
    public Level getLevel() { return level; }

    public ItemStack getItemInHand() { return stack; }

    public BlockPos getClickedPos() { return pos; }

    public Direction getClickedFace() { return face; }

    public Direction getHorizontalDirection() { return looking; }
}

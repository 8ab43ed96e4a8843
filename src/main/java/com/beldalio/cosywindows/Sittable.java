/*
 * A block a player can sit on. sit puts an invisible SeatEntity at the block, raised by the
 * block's seat height, and sets the player riding it. The seat removes itself once it is empty.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface Sittable {

    /** How far above the block's bottom the seat sits. */
    double seatHeight(BlockState state);

    /** Returns whether the player sat down. */
    static boolean sit(Level level, BlockPos pos, Player player, BlockState state) {
        if (!(state.getBlock() instanceof Sittable block)) return false;
        SeatEntity seat = CosyWindows.SEAT.create(level);
        seat.setPos(pos.getX() + 0.5d, pos.getY() + block.seatHeight(state), pos.getZ() + 0.5d);
        level.addFreshEntity(seat);
        return player.startRiding(seat);
    }
}

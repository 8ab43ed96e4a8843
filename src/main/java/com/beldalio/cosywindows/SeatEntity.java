/*
 * The invisible entity a player rides while sitting on a Sittable block. It goes as soon as nobody
 * rides it or the block under it is no longer sittable.
 */
package com.beldalio.cosywindows;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SeatEntity extends Entity {

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        if (getPassengers().isEmpty() || !(level().getBlockState(blockPosition()).getBlock() instanceof Sittable)) {
            discard();
        }
    }
}

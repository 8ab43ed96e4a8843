// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public List<Entity> getPassengers() { return passengers; }

    public boolean isPassenger() { return vehicle != null; }

    public Entity getVehicle() { return vehicle; }

    public boolean startRiding(Entity other) {
        // Only riding itself or a removed vehicle is refused here; the game also asks whether the
        // vehicle can take this rider.
        if (other == this || other.removed) return false;
        stopRiding();
        vehicle = other;
        other.passengers.add(this);
        setPos(other.x, other.y, other.z);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /**
     * This does nothing here; the game's entity tick runs its base update.
     */
    public void tick() {}

    public void discard() {
        removed = true;
        List.copyOf(passengers).forEach(Entity::stopRiding);
    }

    public boolean isRemoved() { return removed; }
}

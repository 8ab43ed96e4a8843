// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Blocks, block entities, redstone signals, entities and scheduled ticks at positions. What can be
 * seen or heard (sounds, particles, game events, messages, drops) goes to events as it happens.
 */
public class Level implements LevelReader, ScheduledTickAccess, HolderLookup.Provider {
    private record Scheduled(BlockPos pos, Block block, long due) {}

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Scheduled> scheduled = new ArrayList<>();
    /**
     * The fixed seed makes random values, such as door sound pitch, repeat from run to run; the
     * game's level random is not fixed like this.
     */
    private final RandomSource random = RandomSource.create(0);
    private long time;
    public final List<String> events = new ArrayList<>();

    public void log(String event) { events.add(event); }

    public boolean isClientSide() { return !(this instanceof ServerLevel); }

    public RandomSource getRandom() { return random; }

    public HolderLookup.Provider registryAccess() { return this; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }

    /**
     * Puts the state at pos, keeping or replacing its block entity. UPDATE_NEIGHBORS tells the six
     * neighbours; unless UPDATE_KNOWN_SHAPE, each neighbour may then change its own state to fit.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        BlockEntity be = blockEntities.get(pos);
        if (be != null && !state.is(old.getBlock())) {
            be.preRemoveSideEffects(pos, old);
            blockEntities.remove(pos);
            be = null;
        }
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (be != null) be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock eb) {
            be = eb.newBlockEntity(pos, state);
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, state.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos at = pos.relative(d);
                BlockState there = getBlockState(at);
                setBlock(at, there.updateShape(this, this, at, d.getOpposite(), pos, state, random), flags & ~Block.UPDATE_NEIGHBORS);
            }
        }
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block source) {
        for (Direction d : Direction.values()) {
            BlockPos at = pos.relative(d);
            getBlockState(at).handleNeighborChanged(this, at, source);
        }
    }

    /** A redstone source at pos, as a redstone block would be. */
    public void setSignal(BlockPos pos, boolean on) {
        if (on ? signals.add(pos) : signals.remove(pos)) updateNeighborsAt(pos, Blocks.AIR);
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) if (signals.contains(pos.relative(d))) return true;
        return false;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new Scheduled(pos, block, time + delay)); }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    /** One game tick: due block ticks, then entities; removed entities leave. */
    public void tick() {
        time++;
        for (Scheduled s : List.copyOf(scheduled)) {
            if (s.due() > time) continue;
            scheduled.remove(s);
            BlockState state = getBlockState(s.pos());
            if (state.is(s.block())) state.tick((ServerLevel) this, s.pos(), random);
        }
        for (Entity e : List.copyOf(entities)) e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    /** Sends the block's update packet, if it has one, to the clients. */
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {
        BlockEntity be = getBlockEntity(pos);
        Packet<?> packet = be == null ? null : be.getUpdatePacket();
        // The packet is only added to events and nothing is sent, and flags and both states are
        // ignored.
        if (packet != null) log("to clients: " + packet);
    }

    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only a log line is written; except and source are ignored, while the game leaves the
        // excepted player out of the sound.
        log(String.format(java.util.Locale.ROOT, "sound %s at %s volume %.2f pitch %.2f", sound.location(), pos, volume, pitch));
    }

    /**
     * Only a log line is written; the game also passes the event to listeners near pos, such as
     * sculk sensors.
     */
    public void gameEvent(Entity entity, GameEvent event, BlockPos pos) { log("game event " + event.name() + " at " + pos); }
}

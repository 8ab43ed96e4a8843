// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with one value for each of its properties; the calls below hand on to the block. */
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return block == Blocks.AIR; }

    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
        return (T) values.get(p);
    }

    /**
     * Each call builds a new record, whereas the game hands back one shared instance for each
     * combination of values. So two equal states are the same object there and can be compared
     * with ==, but here only equals, which compares block and values, finds them equal.
     */
    public <T, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p) || !p.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + this);
        }
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(p, value);
        return new BlockState(block, changed);
    }

    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this, level, pos, CollisionContext.empty()); }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.pos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.pos(), player, hit);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor, RandomSource random) {
        return block.updateShape(this, level, ticks, pos, dir, neighborPos, neighbor, random);
    }

    /**
     * The neighbor update always gets a null orientation and moved set to false, where the game
     * passes the caller's own values.
     */
    public void handleNeighborChanged(Level level, BlockPos pos, Block source) { block.neighborChanged(this, level, pos, source, null, false); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName(e.getValue()))
                .collect(Collectors.joining(","));
        return BuiltInRegistries.BLOCK.getKey(block) + (props.isEmpty() ? "" : "[" + props + "]");
    }
}

/*
 * A window that opens and closes on a click. It faces the player who placed it, and its closed and
 * open shapes are given facing north and turned for the other facings. toggle flips OPEN and plays
 * the open or close sound; subclasses carry the change on to other blocks.
 */
package com.beldalio.cosywindows;

import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps one closed and one open outline per facing, plus the two sounds. getShape picks an outline
 * from OPEN and FACING. A click on the server runs toggle, which stores the flipped state and then
 * calls sound. Subclasses override openShape to vary the open outline, and override toggle to
 * carry the change to other blocks while reusing sound.
 */
public class WindowBlock extends HorizontalDirectionalBlock {

    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

    /**
     * Built once from the north-facing shape by Shapes.rotateHorizontal and keyed by direction, so
     * every lookup is a map get on FACING.
     */
    private final Map<Direction, VoxelShape> closedShapes;
    private final Map<Direction, VoxelShape> openShapes;
    private final SoundEvent openSound;
    private final SoundEvent closeSound;

    public WindowBlock(BlockBehaviour.Properties props, VoxelShape closedNorth, VoxelShape openNorth,
            SoundEvent openSound, SoundEvent closeSound) {
        super(props);
        closedShapes = Shapes.rotateHorizontal(closedNorth);
        openShapes = Shapes.rotateHorizontal(openNorth);
        this.openSound = openSound;
        this.closeSound = closeSound;
        // New windows start facing north and closed; subclasses set their own extra properties on
        // top of this default after calling super.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false));
    }

    @Override
    public MapCodec<? extends WindowBlock> codec() {
        // The codec builds a plain WindowBlock from the north shapes and the sounds, whatever
        // subclass this is.
        return simpleCodec(p -> new WindowBlock(p, closedShapes.get(Direction.NORTH), openShapes.get(Direction.NORTH),
                openSound, closeSound));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Subclasses call this first and then add their own property, as JoinedWindowBlock adds
        // CONNECT and TallWindowBlock adds HALF.
        builder.add(FACING, OPEN);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Faces the player: one looking north places a window facing south.
        return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
        // The closed outline is looked up directly, but the open one goes through openShape so a
        // subclass such as TallWindowBlock can give its upper half a different outline.
        return state.getValue(OPEN) ? openShape(state) : closedShapes.get(state.getValue(FACING));
    }

    protected VoxelShape openShape(BlockState state) {
        return openShapes.get(state.getValue(FACING));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // State changes only on the server; the client still returns SUCCESS, so the hand swings
        // without the client changing the block itself.
        if (level instanceof ServerLevel server) {
            toggle(state, server, pos, player);
        }
        return InteractionResult.SUCCESS;
    }

    public void toggle(BlockState state, ServerLevel world, BlockPos pos, Player player) {
        boolean open = !state.getValue(OPEN);
        // UPDATE_ALL sends neighbour updates and syncs clients; those neighbour updates are how
        // TallWindowBlock's other half picks up OPEN in updateShape.
        world.setBlock(pos, state.setValue(OPEN, open), Block.UPDATE_ALL);
        sound(world, pos, open, player);
    }

    protected void sound(Level world, BlockPos pos, boolean open, Player player) {
        // A null player plays the sound to every nearby listener, the clicker included.
        world.playSound(null, pos, open ? openSound : closeSound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}

/*
 * Sittable, dyeable cushion block. Placement turns it to face the player and copies the colour
 * carried by the item. A dye held in hand recolours it through Dyeable, and an empty-hand click
 * seats the player through Sittable. One shape, fixed at construction, is used for every facing
 * and colour.
 */
package com.beldalio.cosywindows;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CushionBlock extends HorizontalDirectionalBlock implements Sittable {

    /**
     * Shape given by the caller; it is not rotated with FACING.
     */
    private final VoxelShape shape;

    public CushionBlock(BlockBehaviour.Properties props, VoxelShape shape, DyeColor colour) {
        super(props);
        this.shape = shape;
        // The colour passed in is only the default; placement replaces it when the item stack
        // carries a colour.
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(Dyeable.COLOR, colour));
    }

    @Override
    public MapCodec<CushionBlock> codec() {
        return simpleCodec(p -> new CushionBlock(p, shape, defaultBlockState().getValue(Dyeable.COLOR)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the setValue calls in the constructor would
        // fail.
        builder.add(FACING, Dyeable.COLOR);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Taking the opposite of the player's horizontal direction makes the front face the
        // player; for example, a player looking north places a cushion facing south.
        return Dyeable.withItemColour(defaultBlockState()
                .setValue(FACING, ctx.getHorizontalDirection().getOpposite()), ctx.getItemInHand());
    }

    @Override
    public double seatHeight(BlockState state) {
        // Constant seat offset, the same for every state.
        return 0.22d;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        if (Dyeable.dye(stack, state, level, pos, player)) {
            return InteractionResult.SUCCESS;
        }
        // Any item that is not a dye lets the click fall through to the empty-hand handler, so a
        // player holding an ordinary item can still sit.
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Sneaking or already riding leaves the click to other handlers.
        if (player.isShiftKeyDown() || player.isPassenger()) return InteractionResult.PASS;
        // The client reports success without trying to sit; only the server calls Sittable.sit and
        // decides the outcome.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        return Sittable.sit(level, pos, player, state)
                ? InteractionResult.SUCCESS_SERVER
                : InteractionResult.PASS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }
}

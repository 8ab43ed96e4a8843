/*
 * Shared colour support for blocks with a COLOR property. It reads and writes a colour on item
 * stacks through the BLOCK_STATE data component, turns a state's colour into an opaque tint, and
 * recolours a placed block when a player clicks it with a dye. withItemColour and dye check for
 * COLOR first and leave other blocks unchanged.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class Dyeable {

    /**
     * One property shared by every dyeable block, so item colours and block colours use the same
     * key.
     */
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);

    /** Dye RGB values, indexed like {@link DyeColor#getId()}. */
    public static final int[] RGB = {
            15920870, 15242570, 12871864, 8238814, 15715162, 9684321, 15704766, 7631996,
            12105394, 5220008, 9266880, 4876728, 9659978, 5669966, 12929098, 3420730
    };

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Dyeable() {}

    /** Opaque ARGB tint for a palette-coloured block. */
    public static int argb(BlockState state) {
        // Requires a state that has COLOR; the table is indexed by the colour's id, and alpha is
        // forced to full.
        return 0xFF000000 | RGB[state.getValue(COLOR).getId()];
    }

    public static boolean has(BlockState state) {
        return state.hasProperty(COLOR);
    }

    /** Applies the colour stored on the item, if any. */
    public static BlockState withItemColour(BlockState state, ItemStack stack) {
        // A null state from placement is passed through untouched, as is a block without COLOR.
        if (state == null || !has(state)) return state;
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) {
            DyeColor c = props.get(COLOR);
            // A component without a COLOR entry keeps the state's default colour.
            if (c != null) return state.setValue(COLOR, c);
        }
        return state;
    }

    /** The colour an item represents, or the given default for a plain item. */
    public static DyeColor colourOf(ItemStack stack, DyeColor fallback) {
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props != null) {
            DyeColor c = props.get(COLOR);
            if (c != null) return c;
        }
        return fallback;
    }

    /** Tags an item stack as carrying this colour. */
    public static ItemStack coloured(ItemStack stack, DyeColor colour) {
        // Replaces the whole BLOCK_STATE component, so afterwards it holds only the colour; the
        // same stack is changed and returned.
        stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(COLOR, colour));
        return stack;
    }

    /**
     * Right-clicking with a dye recolours the block. Returns true if it applied.
     */
    public static boolean dye(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player) {
        DyeColor dye = stack.get(DataComponents.DYE);
        // Nothing changes and no item is used for non-dyes, for blocks without COLOR, or for a dye
        // that matches the current colour.
        if (dye == null || !has(state) || state.getValue(COLOR) == dye) return false;
        if (level instanceof ServerLevel server) {
            server.setBlock(pos, state.setValue(COLOR, dye), Block.UPDATE_ALL);
            // Each recolour uses one dye.
            stack.consume(1, player);
            server.playSound(null, pos, SoundEvents.DYE_USE,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            server.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5d, pos.getY() + 0.5d,
                    pos.getZ() + 0.5d, 6, 0.3d, 0.2d, 0.3d, 0.0d);
        }
        // Returns true on the client too, so both sides treat the click as handled even though
        // only the server changes the block.
        return true;
    }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Drops items into the world; the stand-in's dropped items are only reported. */
public final class Containers {
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        level.log(String.format(Locale.ROOT, "drop %s at %.2f %.2f %.2f", stack, x, y, z));
    }

    public static void dropContents(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) dropItemStack(level, pos.getX() + 0.5d, pos.getY() + 0.5d, pos.getZ() + 0.5d, stack);
        }
    }
}

/*
 * Small player helpers for the window blocks: a message from the mod's language keys, and handing
 * an item back to the player.
 */
package com.beldalio.cosywindows;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class Win {

    private Win() {}

    /** Shows the player the text of message.cosywindows.KEY above the hotbar. */
    public static void tell(Player player, String key) {
        player.displayClientMessage(Component.translatable("message." + CosyWindows.MOD_ID + "." + key), true);
    }

    /** Puts the stack in the player's inventory, or drops it at pos when there is no room. */
    public static void give(Player player, ItemStack stack, ServerLevel level, BlockPos pos) {
        if (!player.getInventory().add(stack)) {
            Containers.dropItemStack(level, pos.getX() + 0.5d, pos.getY() + 0.5d, pos.getZ() + 0.5d, stack);
        }
    }
}

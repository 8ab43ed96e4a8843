// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Picks an item's model; the stand-in's model is the stack itself. */
public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level, Entity owner, int seed) {
        state.stack = stack;
    }
}

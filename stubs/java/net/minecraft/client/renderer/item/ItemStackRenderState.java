// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;

    public boolean isEmpty() { return stack.isEmpty(); }

    /**
     * Records the stack and ignores the outline colour.
     */
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        collector.submitItem(pose, stack, light, overlay);
    }
}

/*
 * Which items a flower box takes: the short and tall flowers, by their item tags.
 */
package com.beldalio.cosywindows;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

public final class BoxFlowers {

    private BoxFlowers() {}

    public static boolean isFlower(ItemStack stack) {
        return stack.is(ItemTags.SMALL_FLOWERS) || isTall(stack);
    }

    /** Tall flowers are drawn larger in the box. */
    public static boolean isTall(ItemStack stack) {
        return stack.is(ItemTags.TALL_FLOWERS);
    }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    public void registerBlocks(Map<Block, Item> byBlock, Item item) { byBlock.put(block, item); }
}

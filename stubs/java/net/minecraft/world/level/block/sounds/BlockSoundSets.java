// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BlockSoundSets {
    public static final ResourceKey<BlockSoundSet> WOOD = key("wood"), WOOL = key("wool"), METAL = key("metal");

    private static ResourceKey<BlockSoundSet> key(String name) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("block_sound_set"), Identifier.withDefaultNamespace(name));
    }
}

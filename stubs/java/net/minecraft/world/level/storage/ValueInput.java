// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public record ValueInput(CompoundTag tag) {}

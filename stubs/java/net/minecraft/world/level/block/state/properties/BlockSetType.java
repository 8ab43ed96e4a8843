// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.sounds.BlockSoundSet;

/** The sounds and rules shared by the doors, trapdoors, plates and buttons of one set. */
public record BlockSetType(boolean canOpenByHand, boolean canOpenByWind, boolean buttonsTakeArrows,
        PressurePlateSensitivity pressurePlateSensitivity, ResourceKey<BlockSoundSet> soundSet,
        SoundEvent doorClose, SoundEvent doorOpen, SoundEvent trapdoorClose, SoundEvent trapdoorOpen,
        SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn,
        SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
    public enum PressurePlateSensitivity { EVERYTHING }
}

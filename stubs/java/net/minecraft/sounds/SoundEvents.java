// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent WOODEN_TRAPDOOR_CLOSE = of("block.wooden_trapdoor.close");
    public static final SoundEvent WOODEN_TRAPDOOR_OPEN = of("block.wooden_trapdoor.open");
    public static final SoundEvent WOODEN_PRESSURE_PLATE_CLICK_OFF = of("block.wooden_pressure_plate.click_off");
    public static final SoundEvent WOODEN_PRESSURE_PLATE_CLICK_ON = of("block.wooden_pressure_plate.click_on");
    public static final SoundEvent WOODEN_BUTTON_CLICK_OFF = of("block.wooden_button.click_off");
    public static final SoundEvent WOODEN_BUTTON_CLICK_ON = of("block.wooden_button.click_on");
    public static final SoundEvent DYE_USE = of("item.dye.use");

    /**
     * Events are built but never registered, unlike the game, which registers each one in the
     * sound event registry.
     */
    private static SoundEvent of(String path) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path)); }
}

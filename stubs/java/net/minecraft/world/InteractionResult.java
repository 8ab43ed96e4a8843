// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world;

/** TRY_WITH_EMPTY_HAND asks for the empty-hand use next; PASS leaves the click to others. */
public enum InteractionResult { SUCCESS, SUCCESS_SERVER, CONSUME, PASS, TRY_WITH_EMPTY_HAND }

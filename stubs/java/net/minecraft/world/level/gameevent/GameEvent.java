// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent BLOCK_ACTIVATE = new GameEvent("minecraft:block_activate");
    public static final GameEvent BLOCK_OPEN = new GameEvent("minecraft:block_open");
    public static final GameEvent BLOCK_CLOSE = new GameEvent("minecraft:block_close");
}

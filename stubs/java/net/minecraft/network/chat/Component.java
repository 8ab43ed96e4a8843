// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** A translatable text; LANGUAGE holds the loaded en_us.json entries. */
public record Component(String key) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}

// Stand-in for the game (Minecraft), not the real thing.
package net.minecraft.server.level;

import java.util.Locale;

import net.minecraft.world.level.Level;

/** The server's level: the one the console host plays in. */
public class ServerLevel extends Level {
    public void sendParticles(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log(String.format(Locale.ROOT, "particles %s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
    }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        super(false);
    }

    public ServerLevel m_6018_() {
        return this;
    }

    /** One level tick (see Level.tickEntities). */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        tickEntities();
    }

    /** Sends particles to the players within 32 blocks; with no clients to draw them, answers how many it reaches. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int players = 0;
        for (Entity e : m_6249_(null, null, p -> p instanceof ServerPlayer)) {
            double px = e.m_20185_() - x, py = e.m_20186_() - y, pz = e.m_20189_() - z;
            if (px * px + py * py + pz * pz < 32 * 32) players++;
        }
        return players;
    }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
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
}

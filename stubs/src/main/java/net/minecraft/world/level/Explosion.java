// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

/** The stand-in deals no explosion damage; an Explosion only records where it was. */
public class Explosion {
    public final Level level;
    @Nullable
    public final Entity source;
    public final double x, y, z;
    public final float radius;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }
}

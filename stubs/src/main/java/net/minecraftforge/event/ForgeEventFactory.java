// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class ForgeEventFactory {
    /** True would cancel the impact; nothing in the stand-in listens, so never. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) {
        return false;
    }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
   protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
      super(type, level);
   }
}

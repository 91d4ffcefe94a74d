// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
   protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
      super(type, level);
   }

   @Nullable
   public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

   public boolean m_6162_() {
      return false;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Plain: never starts in the stand-in. */
public class LookAtPlayerGoal extends Goal {
   public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
   }

   @Override
   public boolean m_8036_() {
      return false;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Plain: never starts in the stand-in. */
public class LeapAtTargetGoal extends Goal {
   public LeapAtTargetGoal(Mob mob, float yd) {
   }

   @Override
   public boolean m_8036_() {
      return false;
   }
}

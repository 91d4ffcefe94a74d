// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Plain: never starts in the stand-in (no random positions to run to). */
public class PanicGoal extends Goal {
   protected final PathfinderMob f_25684_;
   protected final double f_25685_;

   public PanicGoal(PathfinderMob mob, double speedModifier) {
      this.f_25684_ = mob;
      this.f_25685_ = speedModifier;
   }

   protected boolean m_202729_() {
      return this.f_25684_.m_21188_() != null || this.f_25684_.m_6060_();
   }

   @Override
   public boolean m_8036_() {
      return false;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Keeps the mob's target while it is alive, attackable and within FOLLOW_RANGE; clears it on stop. */
public abstract class TargetGoal extends Goal {
   protected final Mob f_26135_;

   protected TargetGoal(Mob mob) {
      this.f_26135_ = mob;
   }

   protected boolean canAttack(@Nullable LivingEntity t) {
      return t != null && t != this.f_26135_ && t.m_6084_() && !(t instanceof Player p && (p.m_7500_() || p.m_5833_()));
   }

   protected double m_7623_() {
      return this.f_26135_.m_21133_(Attributes.f_22277_);
   }

   @Override
   public boolean m_8045_() {
      LivingEntity t = this.f_26135_.m_5448_();
      double d = this.m_7623_();
      return this.canAttack(t) && this.f_26135_.m_20280_(t) <= d * d;
   }

   @Override
   public void m_8041_() {
      this.f_26135_.m_6710_(null);
   }
}

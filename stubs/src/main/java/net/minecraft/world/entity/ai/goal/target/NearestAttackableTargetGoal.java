// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Takes the nearest living entity of its class within FOLLOW_RANGE (not the mob, not a creative or spectator player). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
   protected final Class<T> f_26048_;
   protected LivingEntity f_26050_;

   public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
      super(mob);
      this.f_26048_ = targetType;
      this.m_7021_(EnumSet.of(Flag.TARGET));
   }

   @Override
   public boolean m_8036_() {
      double d = this.m_7623_(), best = d * d;
      this.f_26050_ = null;
      for (T e : this.f_26135_.f_19853_.m_6443_(this.f_26048_, this.f_26135_.m_20191_().m_82377_(d, d, d), this::canAttack)) {
         double dd = this.f_26135_.m_20280_(e);
         if (dd <= best) {
            best = dd;
            this.f_26050_ = e;
         }
      }
      return this.f_26050_ != null;
   }

   @Override
   public void m_8056_() {
      this.f_26135_.m_6710_(this.f_26050_);
   }
}

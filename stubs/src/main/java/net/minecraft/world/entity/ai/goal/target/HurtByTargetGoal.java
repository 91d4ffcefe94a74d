// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/** Targets the last attacker; with m_26044_ nearby mobs of the same class without a target take it too. */
public class HurtByTargetGoal extends TargetGoal {
   private final Class<?>[] toIgnoreDamage;
   private boolean alertSameType;
   private int timestamp = -1;

   public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
      super(mob);
      this.toIgnoreDamage = toIgnoreDamage;
      this.m_7021_(EnumSet.of(Flag.TARGET));
   }

   public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
      this.alertSameType = true;
      return this;
   }

   @Override
   public boolean m_8036_() {
      LivingEntity a = this.f_26135_.m_21188_();
      if (a == null || this.f_26135_.m_21213_() == this.timestamp) return false;
      for (Class<?> c : this.toIgnoreDamage) if (c.isInstance(a)) return false;
      return this.canAttack(a);
   }

   @Override
   public void m_8056_() {
      LivingEntity a = this.f_26135_.m_21188_();
      this.f_26135_.m_6710_(a);
      this.timestamp = this.f_26135_.m_21213_();
      if (this.alertSameType) {
         double d = this.m_7623_();
         for (Mob m : this.f_26135_.f_19853_.m_6443_(this.f_26135_.getClass(), this.f_26135_.m_20191_().m_82377_(d, 10.0, d), m -> m != this.f_26135_ && m.m_5448_() == null)) m.m_6710_(a);
      }
   }
}

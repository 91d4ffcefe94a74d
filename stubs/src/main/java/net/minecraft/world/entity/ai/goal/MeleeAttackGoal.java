// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Walks the mob to its target and hits it (doHurtTarget) within reach, at most once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
   protected final PathfinderMob f_25540_;
   private final double speedModifier;
   private int ticksUntilNextAttack;

   /**
    * The last argument is ignored; the real goal uses it to chase unseen targets.
    */
   public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
      this.f_25540_ = mob;
      this.speedModifier = speedModifier;
      this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
   }

   @Override
   public boolean m_8036_() {
      // Needs only a live target; the real goal also wants a path or reach.
      LivingEntity t = this.f_25540_.m_5448_();
      return t != null && t.m_6084_();
   }

   @Override
   public boolean m_8045_() {
      LivingEntity t = this.f_25540_.m_5448_();
      return t != null && t.m_6084_() && !(t instanceof Player p && (p.m_5833_() || p.m_7500_()));
   }

   @Override
   public void m_8056_() {
      this.f_25540_.m_21573_().m_5624_(this.f_25540_.m_5448_(), this.speedModifier);
      this.ticksUntilNextAttack = 0;
   }

   @Override
   public void m_8041_() {
      if (this.f_25540_.m_5448_() instanceof Player p && (p.m_5833_() || p.m_7500_())) this.f_25540_.m_6710_(null);
      this.f_25540_.m_21573_().m_26573_();
   }

   @Override
   public boolean m_183429_() {
      return true;
   }

   @Override
   public void m_8037_() {
      LivingEntity t = this.f_25540_.m_5448_();
      if (t == null) return;
      this.f_25540_.m_21563_().m_24960_(t, 30.0F, 30.0F);
      this.f_25540_.m_21573_().m_5624_(t, this.speedModifier);
      this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
      this.m_6739_(t, this.f_25540_.m_20280_(t));
   }

   protected void m_6739_(LivingEntity target, double distSqr) {
      if (distSqr <= this.m_6639_(target) && this.ticksUntilNextAttack <= 0) {
         this.ticksUntilNextAttack = this.m_183277_(20);
         // No arm swing before the hit, unlike the real goal.
         this.f_25540_.m_7327_(target);
      }
   }

   protected double m_6639_(LivingEntity target) {
      return this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + target.m_20205_();
   }
}

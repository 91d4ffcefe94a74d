// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/** The spells' base: flies by its power (no block collision of its own), hits what its motion crosses. */
public abstract class AbstractHurtingProjectile extends Projectile {
   public double f_36813_, f_36814_, f_36815_;

   protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
      super(type, level);
   }

   public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double xPower, double yPower, double zPower, Level level) {
      this(type, level);
      this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
      double d = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
      if (d != 0.0) {
         this.f_36813_ = xPower / d * 0.1;
         this.f_36814_ = yPower / d * 0.1;
         this.f_36815_ = zPower / d * 0.1;
      }
   }

   public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double xPower, double yPower, double zPower, Level level) {
      this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), xPower, yPower, zPower, level);
      this.m_5602_(shooter);
      this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
   }

   @Override
   protected void m_8097_() {
   }

   @Override
   public void m_8119_() {
      // The real projectile also removes itself when its chunk is not loaded; this one does not.
      if (!this.f_19853_.f_46443_ && this.ownerRemoved()) {
         this.m_146870_();
         return;
      }
      super.m_8119_();
      if (this.m_5931_()) this.m_20254_(1);
      HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
      if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) this.m_6532_(hit);
      this.m_20101_();
      Vec3 v = this.m_20184_();
      double x = this.m_20185_() + v.f_82479_, y = this.m_20186_() + v.f_82480_, z = this.m_20189_() + v.f_82481_;
      ProjectileUtil.m_37284_(this, 0.2F);
      // No bubble particles in water, unlike the real one.
      float f = this.m_20069_() ? 0.8F : this.m_6884_();
      this.m_20256_(v.m_82520_(this.f_36813_, this.f_36814_, this.f_36815_).m_82490_(f));
      this.f_19853_.m_7106_(this.m_5967_(), x, y + 0.5, z, 0.0, 0.0, 0.0);
      this.m_6034_(x, y, z);
   }

   protected boolean m_5931_() {
      return true;
   }

   protected ParticleOptions m_5967_() {
      return ParticleTypes.f_123762_;
   }

   protected float m_6884_() {
      return 0.95F;
   }

   /**
    * Pickable, but with no hurt override a hit does not send it back along the attacker's look as
    * the real one does.
    */
   @Override
   public boolean m_6087_() {
      return true;
   }

   @Override
   public float m_213856_() {
      return 1.0F;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/** Hit test along the motion, move, drag 0.99, gravity 0.03. */
public abstract class ThrowableProjectile extends Projectile {
   protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
      super(type, level);
   }

   protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
      this(type, level);
      this.m_6034_(x, y, z);
   }

   protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
      this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
      this.m_5602_(shooter);
   }

   @Override
   public void m_8119_() {
      super.m_8119_();
      HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
      if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) this.m_6532_(hit);
      this.m_20101_();
      Vec3 v = this.m_20184_();
      double x = this.m_20185_() + v.f_82479_, y = this.m_20186_() + v.f_82480_, z = this.m_20189_() + v.f_82481_;
      ProjectileUtil.m_37284_(this, 0.2F);
      // In water the game also spawns bubble particles, which this stub leaves out.
      v = v.m_82490_(this.m_20069_() ? 0.8 : 0.99);
      this.m_20256_(this.m_20068_() ? v : v.m_82520_(0.0, -this.m_7139_(), 0.0));
      this.m_6034_(x, y, z);
   }

   protected float m_7139_() {
      return 0.03F;
   }
}

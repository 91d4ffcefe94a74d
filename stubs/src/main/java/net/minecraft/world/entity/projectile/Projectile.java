// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An owner, shooting, and the hit dispatch. */
public abstract class Projectile extends Entity {
   private Entity owner;
   private UUID ownerUUID;

   protected Projectile(EntityType<? extends Projectile> type, Level level) {
      super(type, level);
   }

   public void m_5602_(@Nullable Entity owner) {
      this.owner = owner;
      this.ownerUUID = owner == null ? null : owner.m_20148_();
   }

   /** The owner, or null once it was removed. */
   @Nullable
   public Entity m_37282_() {
      // No fallback lookup by UUID on a server level, unlike the real one.
      return this.owner != null && !this.owner.m_213877_() ? this.owner : null;
   }

   @Nullable
   public UUID ownerUUID() {
      return this.ownerUUID;
   }

   boolean ownerRemoved() {
      return this.owner != null && this.owner.m_213877_();
   }

   /** Motion along the vector times the velocity (no random spread), rotation from the motion. */
   public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
      double l = Math.sqrt(x * x + y * y + z * z), s = l == 0.0 ? 0.0 : velocity / l;
      Vec3 v = new Vec3(x * s, y * s, z * s);
      this.m_20256_(v);
      this.m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
      this.m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
      this.f_19859_ = this.m_146908_();
      this.f_19860_ = this.m_146909_();
   }

   public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
      double r = Math.PI / 180.0;
      this.m_6686_(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r), velocity, inaccuracy);
      Vec3 m = shooter.m_20184_();
      this.m_20256_(this.m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0 : m.f_82480_, m.f_82481_));
   }

   /** Alive, pickable, not a spectator, not the owner. */
   protected boolean m_5603_(Entity target) {
      // The real check lets it hit its owner after leaving the owner's box; here the owner is
      // never hit.
      return target.m_6084_() && target.m_6087_() && !target.m_5833_() && target != this.owner;
   }

   protected void m_6532_(HitResult result) {
      if (result.m_6662_() == HitResult.Type.ENTITY) this.m_5790_((EntityHitResult) result);
      else if (result.m_6662_() == HitResult.Type.BLOCK) this.m_8060_((BlockHitResult) result);
   }

   protected void m_5790_(EntityHitResult result) {
   }

   protected void m_8060_(BlockHitResult result) {
   }

   /**
    * Saves nothing; the real projectile writes its owner's UUID and left-owner flag.
    */
   @Override
   protected void m_7380_(CompoundTag tag) {
   }

   @Override
   protected void m_7378_(CompoundTag tag) {
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile {
   public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
      super(type, level);
   }

   public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
      super(type, x, y, z, level);
   }

   public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
      super(type, shooter, level);
   }

   protected abstract Item m_7881_();

   /**
    * Unlike the game, where this method defines the synced item-stack data entry, this stub's
    * empty body defines nothing.
    */
   @Override
   protected void m_8097_() {
   }
}

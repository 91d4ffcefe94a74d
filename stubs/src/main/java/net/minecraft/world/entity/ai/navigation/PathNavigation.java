// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** No path finding: each tick the mob faces the entity and walks straight at speedModifier * MOVEMENT_SPEED until it is beside it. */
public class PathNavigation {
   protected final Mob f_26494_;
   protected final Level f_26495_;
   private Entity target;
   private double speedModifier;

   public PathNavigation(Mob mob, Level level) {
      this.f_26494_ = mob;
      this.f_26495_ = level;
   }

   public boolean m_5624_(Entity entity, double speedModifier) {
      this.target = entity;
      this.speedModifier = speedModifier;
      return entity != null;
   }

   public boolean m_26571_() {
      return this.target == null;
   }

   public void m_26573_() {
      this.target = null;
      this.f_26494_.f_20902_ = 0.0F;
   }

   public void m_7638_() {
      if (this.target == null) return;
      if (this.target.m_213877_()) {
         this.m_26573_();
         return;
      }
      Mob m = this.f_26494_;
      double dx = this.target.m_20185_() - m.m_20185_(), dz = this.target.m_20189_() - m.m_20189_();
      double r = (m.m_20205_() + this.target.m_20205_()) / 2.0 + 0.2;
      if (dx * dx + dz * dz <= r * r) {
         m.f_20902_ = 0.0F;
         return;
      }
      m.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
      m.f_20885_ = m.f_20883_ = m.m_146908_();
      m.m_7910_((float) (this.speedModifier * m.m_21133_(Attributes.f_22279_)));
   }
}

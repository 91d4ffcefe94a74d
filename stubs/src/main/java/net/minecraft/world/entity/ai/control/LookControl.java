// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob (yaw, head, body, pitch) toward the entity at once, by at most the given degrees. */
public class LookControl {
   protected final Mob f_24937_;

   public LookControl(Mob mob) {
      this.f_24937_ = mob;
   }

   public void m_24960_(Entity e, float yMaxRotSpeed, float xMaxRotAngle) {
      Mob m = this.f_24937_;
      double dx = e.m_20185_() - m.m_20185_(), dy = e.m_20188_() - m.m_20188_(), dz = e.m_20189_() - m.m_20189_();
      float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
      float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
      m.m_146922_(rotlerp(m.m_146908_(), yaw, yMaxRotSpeed));
      m.m_146926_(rotlerp(m.m_146909_(), pitch, xMaxRotAngle));
      m.f_20885_ = m.f_20883_ = m.m_146908_();
   }

   protected static float rotlerp(float from, float to, float max) {
      float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
      return from + Math.max(-max, Math.min(max, d));
   }
}

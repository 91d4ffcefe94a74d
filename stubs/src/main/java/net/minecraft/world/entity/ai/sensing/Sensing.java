// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
   private final Mob mob;

   public Sensing(Mob mob) {
      this.mob = mob;
   }

   public boolean m_148306_(Entity entity) {
      return true;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only a target class for the mod's goals. */
public class Villager extends AgeableMob {
   public Villager(EntityType<? extends Villager> type, Level level) {
      super(type, level);
   }

   @Override
   public Villager m_142606_(ServerLevel level, AgeableMob otherParent) {
      return null;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Only a target class for the mod's goals. */
public class IronGolem extends PathfinderMob {
   public IronGolem(EntityType<? extends IronGolem> type, Level level) {
      super(type, level);
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Plain: never starts in the stand-in. */
public class WaterAvoidingRandomStrollGoal extends Goal {
   public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
   }

   @Override
   public boolean m_8036_() {
      return false;
   }
}

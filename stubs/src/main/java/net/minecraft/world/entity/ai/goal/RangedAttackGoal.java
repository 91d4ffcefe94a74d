// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.RangedAttackMob;

/** Plain: never starts in the stand-in. */
public class RangedAttackGoal extends Goal {
   public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
   }

   @Override
   public boolean m_8036_() {
      return false;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

public enum MobCategory {
   MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}

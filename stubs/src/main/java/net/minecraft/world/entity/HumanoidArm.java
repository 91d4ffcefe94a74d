// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

public enum HumanoidArm {
   LEFT, RIGHT
}

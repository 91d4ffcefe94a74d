// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.phys.shapes;

/** Only a type here: the stand-in has no outlines or collision shapes. */
public class VoxelShape {
}

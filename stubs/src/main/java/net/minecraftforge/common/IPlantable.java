// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.common;

/** A plant that asks its soil (IForgeBlock.canSustainPlant); the stand-in has no plants. */
public interface IPlantable {
}

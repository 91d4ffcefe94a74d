// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.biome;

/** Only a type here: the stand-in has no world generation. */
public class Biome {
}

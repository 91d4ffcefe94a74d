// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core;

/** Only a type here: the registries are the loader's (net.minecraftforge.registries). */
public interface Registry<T> {
}

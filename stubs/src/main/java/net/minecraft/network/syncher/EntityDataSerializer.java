// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}

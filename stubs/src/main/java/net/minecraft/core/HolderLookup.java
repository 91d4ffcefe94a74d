// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core;

public interface HolderLookup<T> {
    /** Given to data providers; nothing here reads it. */
    interface Provider {
    }
}

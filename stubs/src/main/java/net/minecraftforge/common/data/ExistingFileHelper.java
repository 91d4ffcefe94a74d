// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.common.data;

/** Checks generated data against existing resources in the host; the stand-in checks nothing. */
public class ExistingFileHelper {
}

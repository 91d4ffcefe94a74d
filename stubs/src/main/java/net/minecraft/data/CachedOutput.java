// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

/** Writes generated files (the host's also takes a hash to skip unchanged ones; no Guava here). */
public interface CachedOutput {
    void m_213871_(Path path, byte[] data) throws IOException;
}

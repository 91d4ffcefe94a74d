// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();
}

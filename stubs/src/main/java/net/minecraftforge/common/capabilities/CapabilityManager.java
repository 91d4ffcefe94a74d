// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    /** One Capability per type name, whoever asks first. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPS.computeIfAbsent(token.getType(), Capability::new);
    }
}

// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /** Capabilities exist from CapabilityManager.get already; registering only names the type. */
    public <T> void register(Class<T> type) {
    }
}

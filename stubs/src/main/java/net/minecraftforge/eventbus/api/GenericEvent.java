// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event about some type; a generic listener gets it only for its filter type. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}

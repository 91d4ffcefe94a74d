// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

/** Ids to values, in the order registered. */
class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    @Nullable private final String vanilla;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    /** vanilla: the class whose static init registers the host's own entries; loaded on the first look-up. */
    ForgeRegistry(String name, @Nullable String vanilla) {
        this.name = name;
        this.vanilla = vanilla;
    }

    private void bootstrap() {
        try {
            if (vanilla != null) Class.forName(vanilla);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public synchronized void register(ResourceLocation key, V value) {
        if (byId.get(key) == value) return;
        if (byId.containsKey(key) || byValue.containsKey(value)) throw new IllegalArgumentException("Duplicate registration " + key + " in " + name);
        byId.put(key, value);
        byValue.put(value, key);
    }

    @Override public void register(String key, V value) { register(new ResourceLocation(key), value); }

    @Override @Nullable public V getValue(ResourceLocation key) {
        bootstrap();
        return byId.get(key);
    }

    @Override @Nullable public ResourceLocation getKey(V value) {
        bootstrap();
        return byValue.get(value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return getValue(key) != null; }
}

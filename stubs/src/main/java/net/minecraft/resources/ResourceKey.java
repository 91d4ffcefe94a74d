// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** An id within a registry (a registry's own key is in minecraft:root). */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(new ResourceLocation("root"), location);
    }

    public ResourceLocation m_135782_() { return location; }
}

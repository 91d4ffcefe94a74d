// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.maxDamage; }

    @Override public Item m_5456_() { return this; }
    public int m_41462_() { return maxDamage; }

    /** The registry id. */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxDamage;

        public Properties m_41503_(int n) {
            maxDamage = n;
            return this;
        }
    }
}

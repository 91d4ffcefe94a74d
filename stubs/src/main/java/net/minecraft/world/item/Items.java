// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod, its console and its tests name; each registers itself under its minecraft: id. */
public class Items {
    public static final Item f_41852_ = register("air", new Item.Properties());
    public static final Item f_42656_ = register("name_tag", new Item.Properties());
    public static final Item f_42047_ = register("carved_pumpkin", new Item.Properties());
    public static final Item f_42383_ = register("iron_sword", new Item.Properties().m_41503_(250));

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(name, item);
        return item;
    }
}

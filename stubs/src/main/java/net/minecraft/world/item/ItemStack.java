// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** Reads "id", "Count" and "tag"; EMPTY when the id is missing or unknown. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = nbt.m_128425_("id", 8) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))) : null;
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, nbt.m_128445_("Count"));
        if (nbt.m_128425_("tag", 10)) s.tag = nbt.m_128469_("tag").m_6426_();
        return s;
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.m_128359_("id", m_41720_().toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41613_() { return m_41619_() ? 0 : count; }


    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41698_(String key) {
        if (!m_41784_().m_128425_(key, 10)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public int m_41776_() { return m_41720_().m_41462_(); }
    /**
     * Unlike the game, this stub ignores an "Unbreakable" tag, so any item with a positive max
     * damage counts as damageable.
     */
    public boolean m_41763_() { return m_41776_() > 0; }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }


    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}

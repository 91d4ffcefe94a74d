// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    @Override public byte m_7060_() { return 9; }
    public byte m_7264_() { return type; }

    @Override public ListTag m_6426_() {
        ListTag c = new ListTag();
        list.forEach(t -> c.add(t.m_6426_()));
        return c;
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag remove(int i) { return list.remove(i); }
    /**
     * Takes any tag type; the game's ListTag throws when the tag's type differs from the list's.
     */
    @Override public Tag set(int i, Tag t) { type = t.m_7060_(); return list.set(i, t); }
    @Override public void add(int i, Tag t) { type = t.m_7060_(); list.add(i, t); }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    private NumericTag num(int i) {
        return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n : IntTag.m_128679_(0);
    }

    /**
     * Converts any numeric tag; the game gives 0 unless the element is a float tag.
     */
    public float m_128775_(int i) { return num(i).m_7057_(); }
    public double m_128772_(int i) { return num(i).m_7061_(); }

    @Override public String toString() {
        return list.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}

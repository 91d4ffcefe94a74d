// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
        return c;
    }

    /**
     * A null value is stored as given, whereas the game's put throws IllegalArgumentException for
     * null.
     */
    @Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    @Nullable public Tag m_128423_(String key) { return tags.get(key); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    public boolean m_128425_(String key, int type) {
        int t = m_128435_(key);
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }


    private NumericTag num(String key) {
        return m_128425_(key, 99) ? (NumericTag) tags.get(key) : IntTag.m_128679_(0);
    }

    public byte m_128445_(String key) { return num(key).m_7063_(); }
    public int m_128451_(String key) { return num(key).m_7047_(); }
    public float m_128457_(String key) { return num(key).m_7057_(); }
    public String m_128461_(String key) { return m_128425_(key, 8) ? tags.get(key).m_7916_() : ""; }
    public int[] m_128465_(String key) { return m_128425_(key, 11) ? ((IntArrayTag) tags.get(key)).m_128648_() : new int[0]; }


    public CompoundTag m_128469_(String key) {
        return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        if (m_128425_(key, 9)) {
            ListTag l = (ListTag) tags.get(key);
            if (l.isEmpty() || l.m_7264_() == type) return l;
        }
        return new ListTag();
    }


    @Override public String toString() {
        return tags.entrySet().stream()
                .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.m_129297_(e.getKey()).toString()) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    protected NumericTag(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }

    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return value.toString(); }
    /**
     * Truncates float and double values (-1.5 gives -1), where the host's tags floor them (-2).
     */
    public int m_7047_() { return value.intValue(); }
    public byte m_7063_() { return value.byteValue(); }
    public double m_7061_() { return value.doubleValue(); }
    public float m_7057_() { return value.floatValue(); }

    @Override public String toString() { return value + " bs Lfd".substring(id, id + 1).trim(); }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(1, v); }

    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
}

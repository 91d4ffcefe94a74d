// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int v) { super(3, v); }

    public static IntTag m_128679_(int v) { return new IntTag(v); }
}

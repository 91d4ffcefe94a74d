// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float v) { super(5, v); }

    public static FloatTag m_128566_(float v) { return new FloatTag(v); }
}

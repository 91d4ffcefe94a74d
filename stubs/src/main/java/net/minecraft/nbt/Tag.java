// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.nbt;

/** Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array; 99 = any number in contains(). */
public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    /** The plain value; toString() gives the SNBT form. */
    default String m_7916_() { return toString(); }
}

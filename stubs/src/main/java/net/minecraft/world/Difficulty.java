// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() { return ordinal(); }
}

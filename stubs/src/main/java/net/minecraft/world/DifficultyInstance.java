// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world;

/** Effective difficulty = the plain 0.75 / 1.5 / 2.25 (times and moon phase are ignored). */
public class DifficultyInstance {
    private final float effective;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        effective = base.m_19028_() * 0.75F;
    }

    /** 0 below effective 2, 1 above 4, else (effective - 2) / 2. */
    public float m_19057_() { return effective < 2.0F ? 0.0F : effective > 4.0F ? 1.0F : (effective - 2.0F) / 2.0F; }
}

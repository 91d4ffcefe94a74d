// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.util;

import java.util.Random;

/** Over java.util.Random (the host's is an interface with its own generators). */
public class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() { return new RandomSource(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }
    public long m_188505_() { return random.nextLong(); }
    public float m_188501_() { return random.nextFloat(); }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}

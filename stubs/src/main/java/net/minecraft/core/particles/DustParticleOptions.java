// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.f_123805_; }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core.particles;

/**
 * Types here are bare objects; the game registers each one under a name.
 */
public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
    public static final ParticleType<DustParticleOptions> f_123805_ = new ParticleType<>();
    public static final SimpleParticleType f_123759_ = new SimpleParticleType();
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();
    public static final SimpleParticleType f_123774_ = new SimpleParticleType();
    public static final SimpleParticleType f_123778_ = new SimpleParticleType();
    public static final SimpleParticleType f_123795_ = new SimpleParticleType();
    public static final SimpleParticleType f_123813_ = new SimpleParticleType();
    public static final SimpleParticleType f_175821_ = new SimpleParticleType();
}

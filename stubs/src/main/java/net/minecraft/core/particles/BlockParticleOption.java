// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> m_6012_, BlockState state) implements ParticleOptions {
}

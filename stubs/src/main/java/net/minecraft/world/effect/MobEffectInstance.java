// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.effect;

/** An effect with its duration and amplifier (LivingEntity counts durations down). */
public record MobEffectInstance(MobEffect m_19544_, int m_19557_, int m_19564_) {
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    @Override public String toString() { return m_19544_ + " x " + (m_19564_ + 1) + ", Duration: " + m_19557_; }
}

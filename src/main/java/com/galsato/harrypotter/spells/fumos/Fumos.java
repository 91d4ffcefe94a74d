/*
 * Fumos is a NormalBallTypeSpell whose m_8119_ passes the ParticleOptions from m_5967_ to m_7106_
 * at 125 grid points around its position on each call, and then defers to super.m_8119_. m_146870_
 * is called from two places: from m_8119_ whenever f_19797_ is a multiple of 20, and from m_6532_
 * after the super handling. Both places require f_19853_.f_46443_ to be false. The remaining
 * overrides return fixed values, and m_6469_ rejects every source and amount.
 */
package com.galsato.harrypotter.spells.fumos;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.NormalBallTypeSpell;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Fumos extends NormalBallTypeSpell {
    public Fumos(EntityType<? extends Fumos> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public Fumos(Level pLevel, LivingEntity pShooter, double pAccelX, double pAccelY, double pAccelZ) {
        // Forwards Registrations.FUMOS.get() together with the shooter and accelerations; the
        // super constructor takes the level as its last argument, not its first.
        super(Registrations.FUMOS.get(), pShooter, pAccelX, pAccelY, pAccelZ, pLevel);
    }

    public boolean m_6060_() {
        // Each call to m_6060_ runs m_7311_(0) as a side effect before returning false.
        this.m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        Vec3 vec3 = this.m_20184_();
        // d0..d2 add m_20184_() to the position, but every particle coordinate subtracts those
        // components again, so the grid is centred on the unshifted position, lifted 0.15f
        // vertically.
        double d0 = this.m_20185_() + vec3.f_82479_;
        double d1 = this.m_20186_() + vec3.f_82480_;
        double d2 = this.m_20189_() + vec3.f_82481_;
        // The check fires at f_19797_ values of 0, 20, 40 and so on, on the side where f_46443_ is
        // false; the particles below are still emitted in the same call.
        if (f_19797_ % 20 == 0 && !f_19853_.f_46443_) {
            this.m_146870_();
        }
        // Fills a 5x5x5 cube around the spell with smoke particles
        for (int i = -2; i < 3; i++) {
            // i, j and k each run -2..2, giving 5 × 5 × 5 = 125 m_7106_ calls per call, spaced one
            // whole unit apart; the velocity arguments are multiplied by 0.0, so each is zero.
            for (int j = -2; j < 3; j++) {
                for (int k = -2; k < 3; k++) {
                    this.f_19853_.m_7106_(this.m_5967_(), d0 - vec3.f_82479_ + i, 0.15f + d1 - vec3.f_82480_ + j, d2 - vec3.f_82481_ + k, vec3.f_82479_ * 0.0, vec3.f_82480_ * 0.0, vec3.f_82481_ * 0.0);
                }
            }
        }
        // super.m_8119_ runs only after the particles have been emitted.
        super.m_8119_();
    }

    public Fumos(Level pLevel, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(Registrations.FUMOS.get(), pX, pY, pZ, pOffsetX, pOffsetY, pOffsetZ, pLevel);
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
    }

    public float m_213856_() {
        return 1f;
    }

    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123778_;
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        // The super handling runs first; m_146870_ follows only when f_46443_ is false.
        super.m_6532_(pResult);
        if (!f_19853_.f_46443_) {
            this.m_146870_();
        }
    }

    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }
}

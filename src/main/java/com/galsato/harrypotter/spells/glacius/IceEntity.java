/*
 * IceEntity is a bare Projectile that keeps f_19794_ true, emits ParticleTypes.f_175821_ one unit
 * above itself on even f_19797_ values, and, on the side where f_46443_ is false, manages its own
 * lifetime. With a LivingEntity from m_37282_(), it calls m_20329_ on that entity each call and is
 * removed once f_19797_ passes 100 and the owner's m_146888_() is 0. With no owner, it is removed
 * after f_19797_ passes 50. Damage from m_6469_ is refused for every source and amount.
 */
package com.galsato.harrypotter.spells.glacius;

import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class IceEntity extends Projectile {
    public IceEntity(EntityType<? extends IceEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;

    }

    public IceEntity(Entity player, Level worldIn) {
        super(Registrations.ICE_ENTITY.get(), worldIn);
        // Passes the given entity to m_5602_ instead of using the shooter-style constructors of
        // the spell classes.
        this.m_5602_(player);

    }

    public boolean m_6060_() {
        this.m_7311_(0);
        return false;
    }

    /**
     * Left empty, so this class defines nothing in m_8097_.
     */
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        // Set again on every call, not only in the first constructor, so entities built with the
        // second constructor also end up with f_19794_ true after their first call.
        this.f_19794_ = true;
        if (f_19797_ % 2 == 0) {
            // Each velocity component is (r - 0.5) × 0.08 for r from m_188501_(), so r = 0 gives
            // -0.04, r = 0.5 gives 0 and r = 1 gives 0.04.
            this.f_19853_.m_7106_(ParticleTypes.f_175821_, m_20185_(), m_20186_() + 1, m_20189_(),
                    (this.f_19796_.m_188501_() - 0.5) * 0.08, (this.f_19796_.m_188501_() - 0.5) * 0.08,
                    (this.f_19796_.m_188501_() - 0.5) * 0.08);
        }
        if (!f_19853_.f_46443_) {

            if (m_37282_() != null) {
                // Stays attached to its owner while it is frozen
                if (m_37282_() instanceof LivingEntity) {
                    // Called again on every server-side call while the owner is a LivingEntity,
                    // not just once.
                    this.m_20329_(this.m_37282_());
                }

                // Both conditions must hold. An owner whose m_146888_() stays above 0 keeps this
                // entity past 100, and f_19797_ at exactly 100 does not qualify.
                if (f_19797_ > 100 && m_37282_().m_146888_() == 0 && !f_19853_.f_46443_) {
                    this.m_146870_();
                }
            } else {
                // Without an owner, removal comes at f_19797_ 51 or later, with no other
                // condition.
                if (f_19797_ > 50) {
                    this.m_146870_();
                }
            }

        }

        super.m_8119_();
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

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);

    }

    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }
}

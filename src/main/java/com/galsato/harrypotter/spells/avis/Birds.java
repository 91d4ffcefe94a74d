/*
 * Projectile that, when f_19853_.f_46443_ is false and it has a LivingEntity owner, rides that
 * owner with m_20329_ and is moved to the owner's m_20185_, m_20188_ and m_20189_ coordinates on
 * each tick. It hurts the owner by 1 under the "birds" source whenever f_19797_ is a multiple of
 * 15. The owner is set by the (Entity, Level) constructor through m_5602_. f_19794_ is set true on
 * every tick, m_146870_ is called at multiples of 150, and incoming damage is ignored.
 */
package com.galsato.harrypotter.spells.avis;

import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Birds extends Projectile {

    public Birds(EntityType<? extends Birds> entityType, Level world) {
        super(entityType, world);
    }

    public Birds(Entity caster, Level world) {
        super(Registrations.BIRDS.get(), world);
        this.m_5602_(caster);

    }

    @Override
    public boolean m_6060_() {
        this.m_7311_(0);
        return false;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    public void m_8119_() {
        this.f_19794_ = true;


        // stick to the caster and hurt them periodically
        if (!f_19853_.f_46443_) {
            if (this.m_37282_() != null && this.m_37282_() instanceof LivingEntity) {
                this.m_20329_(this.m_37282_());

                // The middle coordinate is m_20188_(), not the m_20186_() used for the particle
                // block below.
                this.m_6034_(this.m_37282_().m_20185_(), this.m_37282_().m_20188_(), this.m_37282_().m_20189_());
                // Within a 150-step life this gives hits at 15, 30 through 150, ten of 1 each, if
                // f_19797_ advances by one per tick; at 150 the damage comes before m_146870_.
                if (f_19797_ % 15 == 0) {

                    Entity caster = this.m_37282_();
                    this.m_37282_().m_6469_(new IndirectEntityDamageSource("birds", caster, caster).m_19366_(), 1);

                }
            }
        }

        // Unlike the riding code above, this needs no LivingEntity owner, so an ownerless Birds is
        // still ended here.
        if (f_19797_ % 150 == 0 && !f_19853_.f_46443_) {
            this.m_146870_();
        }
        super.m_8119_();
    }

    @Override
    protected void m_8060_(BlockHitResult rtr) {
        super.m_8060_(rtr);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);

    }

    public float m_213856_() {
        return 1f;
    }

    /**
     * Samples the block at the position with 0.1 taken from m_20186_() and wraps its state in a
     * particle option, the same way Avis does.
     */
    protected ParticleOptions getTrailParticle() {
        int i = Mth.m_14107_(this.m_20185_());
        int j = Mth.m_14107_(this.m_20186_() - (double) 0.1F);
        int k = Mth.m_14107_(this.m_20189_());
        BlockPos blockpos = new BlockPos(i, j, k);
        BlockState blockstate = this.f_19853_.m_8055_(blockpos);


        return new BlockParticleOption(ParticleTypes.f_123794_, blockstate);
    }


    @Override
    protected void m_6532_(HitResult ray) {

        super.m_6532_(ray);

    }

    public boolean m_6087_() {
        return false;
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage to the birds is ignored, so only the owner is hurt, from m_8119_.
        return false;
    }

}

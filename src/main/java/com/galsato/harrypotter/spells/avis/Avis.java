/*
 * Projectile spell that latches onto the first LivingEntity other than its owner that lies within
 * one block of it on each axis, damages it once, rides it with m_20329_, and then damages it again
 * whenever f_19797_ is a multiple of 15. Each damage amount is
 * HarryPotterMod.spellCooldownOrDamage for index 4 of the caster's getSpellsLevel() from
 * PLAYER_STATS_CAPABILITY, divided by 7, and it is skipped when that capability is absent. When
 * f_19853_.f_46443_ is false, m_146870_ is called in these cases: on m_20069_ or m_20077_; at
 * multiples of 1000; at multiples of 100 while riding; or when the ridden entity is not a
 * LivingEntity.
 */
package com.galsato.harrypotter.spells.avis;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.NormalBallTypeSpell;

import java.util.List;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Avis extends NormalBallTypeSpell {

    public Avis(EntityType<? extends Avis> entityType, Level world) {
        super(entityType, world);
    }

    public Avis(Level world, LivingEntity livingBase, double x, double y, double z) {
        super(Registrations.AVIS.get(), livingBase, x, y, z, world);
    }

    public Avis(Level world, double x, double y, double z, double velX, double velY, double velZ) {
        super(Registrations.AVIS.get(), x, y, z, velX, velY, velZ, world);
    }

    @Override
    public boolean m_6060_() {
        this.m_7311_(0);
        return false;
    }

    public int lifeTick;

    @Override
    public void m_8119_() {

        // This check and the next run before the latching logic, and neither returns, so the rest
        // of the tick still runs after m_146870_.
        if ((m_20069_() || m_20077_()) && !f_19853_.f_46443_) {
            this.m_146870_();
        }
        // An f_19797_ of 0 passes this test as well, as do 1000, 2000 and so on.
        if (f_19797_ % 1000 == 0 && !f_19853_.f_46443_) {
            this.m_146870_();
        }

        // while free, latch onto the first nearby living entity; once riding, keep damaging it
        if (!m_20159_()) {
            // The box extends one block either way on each axis, giving a 2 by 2 by 2 region
            // centred on the spell.
            List<Entity> livingEntitiesNear = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 1.0D, this.m_20186_() - 1.0D, this.m_20189_() - 1.0D, this.m_20185_() + 1.0D, this.m_20186_() + 1.0D, this.m_20189_() + 1.0D), Entity::m_6084_);
            for (Entity entity : livingEntitiesNear) {
                // The first matching entity in the box is damaged and ridden; the loop then breaks.
                if (entity instanceof LivingEntity && entity != this.m_37282_()) {

                    Entity caster = this.m_37282_();

                    if (this.m_37282_() != null) {
                        if (this.m_37282_() instanceof LivingEntity) {
                            // A broomstick whose m_146895_() is the caster takes no damage, but
                            // the spell still calls m_19970_ and rides it below.
                            if (entity instanceof BroomStick && entity.m_146895_() != null) {
                                if (entity.m_146895_() != caster) {
                                    caster.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                                        int spelllevel = cap.getSpellsLevel()[4];
                                        // Worked example: if spellCooldownOrDamage returns 14 for
                                        // the caster's level, this hit deals 14 / 7 = 2.
                                        float damage = (HarryPotterMod.spellCooldownOrDamage(4, spelllevel, true));

                                        entity.m_6469_(new IndirectEntityDamageSource("Avis", caster, caster).m_19366_(), damage / 7);
                                    });
                                }
                            } else {

                                caster.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                                    int spelllevel = cap.getSpellsLevel()[4];
                                    float damage = (HarryPotterMod.spellCooldownOrDamage(4, spelllevel, true));

                                    entity.m_6469_(new IndirectEntityDamageSource("Avis", caster, caster).m_19366_(), damage / 7);
                                });
                            }
                        }
                    }

                    // This call and the riding below run even when the owner is null or not a
                    // LivingEntity and no damage was dealt.
                    if (caster instanceof LivingEntity) {
                        this.m_19970_((LivingEntity) caster, entity);
                    }

                    m_20329_(entity);
                    // Resetting f_19797_ makes the 15, 100 and 1000 modulo tests count from the
                    // moment of latching.
                    f_19797_ = 0;
                    break;
                }
            }
        } else {
            // While riding, each multiple of 15 re-checks the ridden entity, and a null or
            // non-LivingEntity m_20202_() ends the spell instead of being damaged.
            if (f_19797_ % 15 == 0) {
                Entity caster = this.m_37282_();
                if (m_20202_() != null && m_20202_() instanceof LivingEntity) {


                    // If m_20202_() is a LivingEntity but the owner is not, the tick passes with
                    // neither damage nor m_146870_.
                    if (this.m_37282_() != null) {
                        if (this.m_37282_() instanceof LivingEntity) {

                            caster.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                                int spelllevel = cap.getSpellsLevel()[4];
                                float damage = (HarryPotterMod.spellCooldownOrDamage(4, spelllevel, true));

                                // Here m_20202_() is the direct entity of the damage source and
                                // the caster the indirect one, unlike the first hit, which names
                                // the caster for both.
                                m_20202_().m_6469_(new IndirectEntityDamageSource("Avis", m_20202_(), caster).m_19366_(), damage / 7);
                            });
                        }
                    }
                } else {
                    if (!f_19853_.f_46443_) {
                        this.m_146870_();
                    }
                }

            }

            // This caps riding at 100 steps after the reset, which allows damage at 15, 30 through
            // 90, six hits, if f_19797_ advances by one per tick.
            if (f_19797_ % 100 == 0 && !f_19853_.f_46443_) {
                this.m_146870_();
            }

        }

        // The parent tick runs last, after any m_20329_ or m_146870_ call made above.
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

    @Override
    protected ParticleOptions m_5967_() {


        int i = Mth.m_14107_(this.m_20185_());
        // 0.1 is taken from m_20186_() before Mth.m_14107_ turns each coordinate into an int, so
        // the sampled block is the one at that lowered point, and its state shapes the particle.
        int j = Mth.m_14107_(this.m_20186_() - (double) 0.1F);
        int k = Mth.m_14107_(this.m_20189_());
        BlockPos blockpos = new BlockPos(i, j, k);
        BlockState blockstate = this.f_19853_.m_8055_(blockpos);


        return new BlockParticleOption(ParticleTypes.f_123794_, blockstate);
    }

    @Override
    protected void m_6532_(HitResult ray) {

        super.m_6532_(ray);
        // the spell hit something
        if (!f_19853_.f_46443_) {
        }

    }

    public boolean m_6087_() {
        return false;
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Hits on the spell itself are ignored, so it only ends through the m_146870_ calls in
        // m_8119_.
        return false;
    }
}

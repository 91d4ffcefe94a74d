/*
 * Glacius is a DamageSpell whose m_8119_ switches behaviour on m_20159_(). While m_20159_() is
 * false, it emits a small particle cube, scans a box two units wide for living entities, damages
 * them through the owner's PlayerStatsProvider capability, applies m_146917_(600) and calls
 * m_20329_ on each. While m_20159_() is true, foundTarget is set, and a later call back in the
 * false branch triggers m_146870_. f_19797_ is reset on each hit and is compared with 1000 and 200
 * to end the spell. Block and entity hits add client-side trails built from the dust options
 * returned by m_5967_.
 */
package com.galsato.harrypotter.spells.glacius;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.DamageSpell;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Glacius extends DamageSpell {
    /**
     * Becomes true in the m_20159_() branch and is never cleared.
     */
    private boolean foundTarget = false;

    public Glacius(EntityType<? extends Glacius> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public Glacius(Level pLevel, LivingEntity pShooter, double pAccelX, double pAccelY, double pAccelZ) {
        super(Registrations.GLACIUS.get(), pShooter, pAccelX, pAccelY, pAccelZ, pLevel);
    }

    public boolean m_6060_() {
        this.m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {

        // Freezes the water the spell flies into
        if (this.m_20069_()) {
            // Replaces the block at m_20183_() with the default state of Blocks.f_50126_ using
            // flag 3, reports GameEvent.f_157797_ there, and calls m_146870_. Nothing returns
            // here, so the rest of m_8119_ still runs in the same call.
            BlockPos blockpos = new BlockPos(this.m_20183_());
            this.f_19853_.m_7731_(blockpos, Blocks.f_50126_.m_49966_(), 3);
            this.f_19853_.m_142346_(this, GameEvent.f_157797_, blockpos);
            this.m_146870_();
        }
        // Fires when f_19797_ is 0, 1000, 2000 and so on, on the side where f_46443_ is false.
        if (f_19797_ % 1000 == 0 && !f_19853_.f_46443_) {
            this.m_146870_();
        }
        if (!this.m_20159_()) {
            // foundTarget is only set in the else branch, so this removal happens when a call with
            // m_20159_() true is later followed by one with it false.
            if (!f_19853_.f_46443_ && foundTarget) {
                this.m_146870_();
            }

            Vec3 vec3 = this.m_20184_();
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            // Float counters -1, 0 and 1 divided by 10 give offsets of -0.1, 0 and 0.1 on each
            // axis: 27 points, lifted 0.2f vertically. As in Fumos, the added velocity is
            // subtracted out again.
            for (float i = -1; i < 2; i++) {
                for (float j = -1; j < 2; j++) {
                    for (float k = -1; k < 2; k++) {
                        this.f_19853_.m_7106_(this.m_5967_(), d0 - vec3.f_82479_ + i / 10f, 0.2f + d1 - vec3.f_82480_ + j / 10f, d2 - vec3.f_82481_ + k / 10f, vec3.f_82479_ * 0.0, vec3.f_82480_ * 0.0, vec3.f_82481_ * 0.0);
                    }
                }
            }

            // The box spans the position ±1 on each axis. m_6249_ receives this as the first
            // argument and Entity::m_6084_ as the filter.
            List<Entity> entityList = f_19853_.m_6249_(this, new AABB(m_20185_() - 1, m_20186_() - 1, m_20189_() - 1, m_20185_() + 1, m_20186_() + 1, m_20189_() + 1), Entity::m_6084_);
            for (Entity entity : entityList) {
                if (entity instanceof LivingEntity && entity != m_37282_()) {
                    Entity owner = m_37282_();
                    if (m_37282_() != null) {
                        if (m_37282_() instanceof LivingEntity) {
                            // A broomstick ridden by the caster is not damaged
                            if (entity instanceof BroomStick && entity.m_146895_() != null) {
                                // For a BroomStick with a non-null m_146895_(), damage is applied
                                // only when m_146895_() differs from the owner; every other living
                                // entity takes damage directly.
                                if (entity.m_146895_() != m_37282_()) {
                                    owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                                        // Index 10 selects this spell's entry in getSpellsLevel().
                                        // That level and true are passed to spellCooldownOrDamage
                                        // to obtain the damage. If the capability is absent,
                                        // ifPresent skips the damage, but the lines after it still
                                        // run.
                                        int id = 10;
                                        int spelllevel = playerStats.getSpellsLevel()[id];
                                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, true);
                                        entity.m_6469_(new IndirectEntityDamageSource("frozen", owner, owner).m_19366_(), damage);
                                    });
                                }
                            } else {
                                owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                                    int id = 10;
                                    int spelllevel = playerStats.getSpellsLevel()[id];
                                    float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, true);
                                    entity.m_6469_(new IndirectEntityDamageSource("frozen", owner, owner).m_19366_(), damage);
                                });
                            }
                        }
                    }
                    // Applied to each matching living entity other than the owner, even when
                    // m_37282_() is null or not a LivingEntity, because this line sits outside the
                    // owner checks.
                    entity.m_146917_(600);

                    // The spell attaches itself to the hit entity
                    this.m_20329_(entity);
                    f_19797_ = 0;
                }
            }
        } else {
            foundTarget = true;
            // Fires at f_19797_ values of 0, 200, 400 and so on after the reset, on the side where
            // f_46443_ is false.
            if (f_19797_ % 200 == 0 && !f_19853_.f_46443_) {
                this.m_146870_();
            }
        }
        super.m_8119_();
    }

    public Glacius(Level pLevel, double pX, double pY, double pZ, double pOffsetX, double pOffsetY, double pOffsetZ) {
        super(Registrations.GLACIUS.get(), pX, pY, pZ, pOffsetX, pOffsetY, pOffsetZ, pLevel);
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // The trail runs only when f_46443_ is true, and before the super block-hit handling.
        if (f_19853_.f_46443_) {

            Vec3 vec3 = this.m_20184_();
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            // ratio runs from 0 to 0.45 in steps of 0.05. d0 - ratio × vx equals x + (1 - ratio) ×
            // vx, so with vx = 2 the ten points run from x + 2 down to x + 1.1, each given the
            // full m_20184_() as its velocity.
            for (int i = 0; i < 10; i++) {
                float ratio = i * 0.05f;

                this.f_19853_.m_7106_(this.m_5967_(), d0 - ratio * vec3.f_82479_, d1 - ratio * vec3.f_82480_, d2 - ratio * vec3.f_82481_, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            }
        }
        super.m_8060_(pResult);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Here the super handling comes first. On the side where f_46443_ is true, each of the ten
        // steps emits both ParticleTypes.f_175821_ and the m_5967_ options at the same point,
        // giving 20 m_7106_ calls.
        if (f_19853_.f_46443_) {

            Vec3 vec3 = this.m_20184_();
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            for (int i = 0; i < 10; i++) {
                float ratio = i * 0.05f;
                this.f_19853_.m_7106_(ParticleTypes.f_175821_, d0 - ratio * vec3.f_82479_, d1 - ratio * vec3.f_82480_, d2 - ratio * vec3.f_82481_, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);

                this.f_19853_.m_7106_(this.m_5967_(), d0 - ratio * vec3.f_82479_, d1 - ratio * vec3.f_82480_, d2 - ratio * vec3.f_82481_, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            }
        }

    }

    public float m_213856_() {
        return 1f;
    }

    protected ParticleOptions m_5967_() {
        // Builds a new DustParticleOptions on every call, from the Vector3f produced by
        // Vec3.m_82501_ on the constant followed by m_252839_, with 1.0F as the second argument.
        Vector3f particleColor = Vec3.m_82501_(0x03ECFC).m_252839_();
        return (new DustParticleOptions(particleColor, 1.0F));
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        // Unlike Fumos, a hit does not call m_146870_ here; removal is left to the counters and
        // foundTarget in m_8119_.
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

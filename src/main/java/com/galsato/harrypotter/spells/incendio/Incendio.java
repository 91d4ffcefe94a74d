/*
 * Projectile built on DamageSpell that draws a particle cloud around itself in m_8119_, sets a
 * BaseFireBlock state beside a struck block and, for a struck entity, deals damage scaled by the
 * caster's stored spell level. Each hit handler branches on f_19853_.f_46443_. When it is true,
 * the handler only emits ten dust particles along the motion vector; when it is false, it changes
 * the world. m_6532_ calls super and then, when f_46443_ is false, m_146870_. Every dust particle
 * uses the options built by m_5967_.
 */
package com.galsato.harrypotter.spells.incendio;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.DamageSpell;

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
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Incendio extends DamageSpell
{

    public Incendio(EntityType<? extends Incendio> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * The type comes from Registrations.INCENDIO, so every spell built here has that registered
     * type; shooter and dx, dy, dz pass to DamageSpell unchanged.
     */
    public Incendio(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(Registrations.INCENDIO.get(), shooter, dx, dy, dz, level);
    }

    @Override
    public boolean m_6060_() {
        // Passes 8 to m_7311_ and returns true, where Melofors and Mobilicorpus pass 0 and return
        // false.
        m_7311_(8);
        return true;
    }

    @Override
    public void m_8119_() {
        // xp, yp and zp are one motion step ahead, but every particle subtracts the motion again,
        // so the cloud is centred on the current position.
        Vec3 motion = this.m_20184_();
        double xp = m_20185_() + motion.f_82479_;
        double yp = m_20186_() + motion.f_82480_;
        double zp = m_20189_() + motion.f_82481_;

        // i, j and k each take -1, 0 and 1, giving offsets of -0.1, 0 and 0.1 per axis. That makes
        // 27 points with two particles each, the ParticleTypes one and the m_5967_ dust, so 54 per
        // call, all with zero velocity because motion is multiplied by 0.0.
        for (float i = -1; i < 2; i++){
            for (float j = -1; j < 2; j++){
                for (float k = -1; k < 2; k++){
                    f_19853_.m_7106_(ParticleTypes.f_123762_, xp-motion.f_82479_+i/10, yp-motion.f_82480_+j/10, zp-motion.f_82481_+k/10,
                            motion.f_82479_*0.0, motion.f_82480_*0.0, motion.f_82481_*0.0);
                    f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_+i/10, yp-motion.f_82480_+j/10, zp-motion.f_82481_+k/10,
                            motion.f_82479_*0.0, motion.f_82480_*0.0, motion.f_82481_*0.0);
                }
            }
        }
        // Particles come from the position held before super.m_8119_ runs.
        super.m_8119_();
    }

    public Incendio(Level level, double x, double y, double z, double px, double py, double pz) {
        super(Registrations.INCENDIO.get(), x, y, z, px, py, pz, level);
    }

    @Override
    protected void m_8060_(BlockHitResult result)
    {
        if (f_19853_.f_46443_)
        {
            Vec3 motion = this.m_20184_();
            double xp = m_20185_() + motion.f_82479_;
            double yp = m_20186_() + motion.f_82480_;
            double zp = m_20189_() + motion.f_82481_;

            // Ten dust particles are spread along the motion vector. With ratio running from 0 to
            // 0.45, x + v*(1 - ratio) places them from one full step ahead down to 0.55 of a step
            // ahead.
            for (int i = 0; i < 10; i++)
            {
                float ratio = i*0.05f;
                f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_*ratio, yp-motion.f_82480_*ratio, zp-motion.f_82481_*ratio,
                        motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }

        if (!f_19853_.f_46443_)
        {
            // blockpos is derived from the hit block position via m_121945_ with m_82434_. A fire
            // state from BaseFireBlock.m_49245_ is set there only when m_46859_ returns true for
            // it.
            BlockPos blockpos = result.m_82425_().m_121945_(result.m_82434_());
            if (f_19853_.m_46859_(blockpos)) {
                f_19853_.m_46597_(blockpos, BaseFireBlock.m_49245_(f_19853_, blockpos));
            }
        }
        // Fire is set before the inherited handling runs.
        super.m_8060_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        // Unlike the block handler, the inherited handling runs first here.
        super.m_5790_(result);
        if (f_19853_.f_46443_)
        {
            Vec3 motion = this.m_20184_();
            double xp = m_20185_() + motion.f_82479_;
            double yp = m_20186_() + motion.f_82480_;
            double zp = m_20189_() + motion.f_82481_;

            for (int i = 0; i < 10; i++)
            {
                float ratio = i*0.05f;
                f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_*ratio, yp-motion.f_82480_*ratio, zp-motion.f_82481_*ratio,
                        motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }

        if (!f_19853_.f_46443_) {
            Entity entity = result.m_82443_();

            // Damage needs an owner that is a LivingEntity and carries the PlayerStatsProvider
            // capability. If any of these is missing, no damage is dealt, though m_20254_ below
            // still runs.
            Entity owner = this.m_37282_();
            if (this.m_37282_() != null) {
                if (this.m_37282_() instanceof LivingEntity) {
                    owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                        // Index 12 selects this spell's entry in getSpellsLevel(); that level and
                        // the flag true go to spellCooldownOrDamage to produce the amount.
                        int id = 12;
                        int spelllevel = playerStats.getSpellsLevel()[id];
                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel,true);

                        // The owner is passed as both entities of the damage source named onFire.
                        entity.m_6469_((new IndirectEntityDamageSource("onFire", owner, owner)).m_19366_(), damage);
                    });
                }
            }

            // Runs for every struck entity, with or without an owner.
            entity.m_20254_(8);
            if (owner instanceof LivingEntity) {
                // m_19970_ receives the owner only when it is a LivingEntity; a missing owner or
                // one of another type skips the call.
                this.m_19970_((LivingEntity)owner, entity);
            }


        }
    }

    /**
     * A constant 1.0f, the same value the other spells here return.
     */
    public float m_213856_() {
        return 1.0f;
    }

    protected ParticleOptions m_5967_()
    {
        // The packed RGB int becomes a Vec3 and then a Vector3f. A new DustParticleOptions of size
        // 1 is built on each call, so each emitted dust particle allocates one.
        Vector3f particleColor = Vec3.m_82501_(0xF55D42).m_252839_();
        return new DustParticleOptions(particleColor, 1f);
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        super.m_6532_(result);
        if (!f_19853_.f_46443_)
        {
            m_146870_();
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false without calling super, so no source or amount passed here changes this
        // entity.
        return false;
    }
}

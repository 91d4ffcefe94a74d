/*
 * Projectile built on DamageSpell that, on striking a living entity other than its owner, spawns a
 * BodyMoverEntity at the target and makes the target ride it, leaving further movement to that
 * carrier. A BroomStick with an entity in m_146895_ is carried only when that entity is not the
 * owner. Entity hits emit ten dust particles when f_19853_.f_46443_ is true and change the world
 * only when it is false. m_6532_ calls m_146870_ on the false side, and m_8119_ also calls it
 * whenever f_19797_ is a multiple of 600.
 */
package com.galsato.harrypotter.spells.mobilicorpus;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Mobilicorpus extends DamageSpell
{


    public Mobilicorpus(EntityType<? extends Mobilicorpus> entityType, Level world) {
        super(entityType, world);
    }

    public Mobilicorpus(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        // The type comes from Registrations.MOBILICORPUS; the other arguments pass to DamageSpell
        // unchanged.
        super(Registrations.MOBILICORPUS.get(), shooter, dx, dy, dz, level);
    }

    @Override
    public boolean m_6060_() {
        // Passes 0 to m_7311_ and returns false, as Melofors does.
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        // Checked before super.m_8119_ runs, at f_19797_ values such as 600 and 1200, and only
        // acted on when f_46443_ is false.
        if (this.f_19797_ % 600 == 0){
            if (!f_19853_.f_46443_) {
                this.m_146870_();
            }
        }
        super.m_8119_();
    }

    public Mobilicorpus(Level level, double x, double y, double z, double px, double py, double pz) {
        super(Registrations.MOBILICORPUS.get(), x, y, z, px, py, pz, level);

    }

    @Override
    protected void m_8060_(BlockHitResult result)
    {
        super.m_8060_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        super.m_5790_(result);
        if (f_19853_.f_46443_)
        {
            Vec3 motion = this.m_20184_();
            double xp = m_20185_() + motion.f_82479_;
            double yp = m_20186_() + motion.f_82480_;
            double zp = m_20189_() + motion.f_82481_;

            // As ratio goes from 0 to 0.45, the ten particles run from one motion step ahead to
            // 0.55 of a step ahead.
            for (int i = 0; i < 10; i++)
            {
                float ratio = i*0.05f;
                f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_*ratio, yp-motion.f_82480_*ratio, zp-motion.f_82481_*ratio,
                        motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
        if (!f_19853_.f_46443_) {
            Entity entity = result.m_82443_();
            // The owner is never carried, whether it is struck directly or is the entity on a
            // struck BroomStick.
            if (entity != m_37282_()) {
                if (entity instanceof LivingEntity) {
                    // A BroomStick with no entity in m_146895_ falls through to the else branch
                    // and is carried like any other living target.
                    if (entity instanceof BroomStick && entity.m_146895_() != null) {
                        if (entity.m_146895_() != m_37282_()) {
                            // The carrier is created in the spell's level, so a spell without a
                            // caster still makes one, and added to the target's level. Position is
                            // set and riding begins before m_7967_ adds it.
                            BodyMoverEntity bodyMoverEntity = new BodyMoverEntity(m_37282_(), f_19853_);
                            bodyMoverEntity.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                            entity.m_20329_(bodyMoverEntity);
                            entity.f_19853_.m_7967_(bodyMoverEntity);

                        }
                    } else {
                        // Same steps as the BroomStick branch, applied to every other living
                        // target.
                        BodyMoverEntity bodyMoverEntity = new BodyMoverEntity(m_37282_(), f_19853_);
                        bodyMoverEntity.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                        entity.m_20329_(bodyMoverEntity);
                        entity.f_19853_.m_7967_(bodyMoverEntity);
                    }
                }
            }
        }
    }

    public float m_213856_() {
        return 1.0f;
    }

    protected ParticleOptions m_5967_()
    {
        // Built the same way as the other spells' m_5967_; only the packed colour differs.
        Vector3f particleColor = Vec3.m_82501_(0xFFFFFF).m_252839_();
        return new DustParticleOptions(particleColor, 1f);
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        super.m_6532_(result);
        if (!f_19853_.f_46443_)
        {
            // Called after super, and only when f_46443_ is false.
            m_146870_();
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false without calling super.
        return false;
    }
}

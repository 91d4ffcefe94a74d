/*
 * Projectile spell that, when f_19853_.f_46443_ is false, deals 999 damage under the
 * "InstantDeath" source to the entity it strikes. After any hit it calls m_146870_ on itself. The
 * struck entity is passed to m_19970_ with the caster when the caster is a LivingEntity. The seed
 * field is redrawn from f_19796_ in the EntityType constructor and at the start of every m_8119_
 * call. Incoming damage is ignored.
 */
package com.galsato.harrypotter.spells.avada_kedavra;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class AvadaKedavra extends DamageSpell {
    /**
     * Entities built by the two positional constructors keep 0 here until their first m_8119_
     * call, since only the EntityType constructor draws it.
     */
    public long seed;

    @Override
    public boolean m_6060_() {
        // m_7311_ is zeroed on every call and false is returned, whatever state the parent holds.
        this.m_7311_(0);
        return false;
    }

    public AvadaKedavra(EntityType<? extends AvadaKedavra> entityType, Level world) {
        super(entityType, world);
        this.seed = this.f_19796_.m_188505_();

    }

    @Override
    public void m_8119_() {
        // Redrawn before super.m_8119_() runs, so any read during or after the parent tick sees
        // the new value.
        this.seed = this.f_19796_.m_188505_();

        super.m_8119_();
    }

    public AvadaKedavra(Level world, LivingEntity livingBase, double x, double y, double z) {
        super(Registrations.AVADA_KEDAVRA.get(), livingBase, x, y, z, world);
    }

    public AvadaKedavra(Level world, double x, double y, double z, double velX, double velY, double velZ) {
        super(Registrations.AVADA_KEDAVRA.get(), x, y, z, velX, velY, velZ, world);
    }

    @Override
    protected void m_8060_(BlockHitResult rtr) {
        super.m_8060_(rtr);
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        if (!f_19853_.f_46443_) {
            // With no owner the hit deals no damage and skips m_19970_.
            if (this.m_37282_() == null)
                return;

            Entity entity = entityHitResult.m_82443_();

            Entity caster = this.m_37282_();
            // a broomstick ridden by the caster is spared
            if (entityHitResult.m_82443_() instanceof BroomStick) {
                // Damage is withheld only when the broomstick's m_146895_() is the caster, so an
                // empty broomstick or one with another m_146895_() takes the 999.
                if (entityHitResult.m_82443_().m_146895_() != null) {
                    if (entityHitResult.m_82443_().m_146895_() != caster) {
                        entity.m_6469_(new IndirectEntityDamageSource("InstantDeath", caster, caster).m_19366_(), 999);
                    }
                } else {
                    entity.m_6469_(new IndirectEntityDamageSource("InstantDeath", caster, caster).m_19366_(), 999);
                }

            } else {
                entity.m_6469_(new IndirectEntityDamageSource("InstantDeath", caster, caster).m_19366_(), 999);
            }


            if (caster instanceof LivingEntity) {
                this.m_19970_((LivingEntity) caster, entity);
            }
        }
    }

    public float m_213856_() {
        return 1f;
    }

    @Override
    protected ParticleOptions m_5967_() {
        // The colour comes from the packed integer constant through Vec3.m_82501_, and the dust is
        // drawn at scale 1.0F.
        Vector3f particleColor = Vec3.m_82501_(6946685).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult ray) {

        super.m_6532_(ray);
        // the spell hit something
        if (!f_19853_.f_46443_) {
            // m_146870_ comes after super.m_6532_ so the parent's hit handling finishes first, and
            // it runs for any HitResult passed in.
            this.m_146870_();
        }

    }

    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Nothing is changed and false is returned, whatever the source or amount.
        return false;
    }
}

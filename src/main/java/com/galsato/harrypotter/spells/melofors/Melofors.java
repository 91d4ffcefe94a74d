/*
 * Projectile built on DamageSpell that trails a dust cloud and, on striking a living entity, fills
 * its head slot with a new ItemStack of Items.f_42047_. Block hits only run the inherited
 * handling. Entity hits first run the inherited handling, then emit ten dust particles when
 * f_19853_.f_46443_ is true or change equipment when it is false. After any hit, m_6532_ calls
 * m_146870_ when f_46443_ is false.
 */
package com.galsato.harrypotter.spells.melofors;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Melofors extends DamageSpell
{

    public Melofors(EntityType<? extends Melofors> entityType, Level world) {
        super(entityType, world);
    }

    public Melofors(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        // The type comes from Registrations.MELOFORS; the remaining arguments pass to DamageSpell
        // unchanged.
        super(Registrations.MELOFORS.get(), shooter, dx, dy, dz, level);
    }

    @Override
    public boolean m_6060_() {
        // Passes 0 to m_7311_ and returns false, unlike Incendio's 8 and true.
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        Vec3 motion = this.m_20184_();
        double xp = m_20185_() + motion.f_82479_;
        double yp = m_20186_() + motion.f_82480_;
        double zp = m_20189_() + motion.f_82481_;

        // 27 points at offsets of -0.1, 0 and 0.1 around the current position (xp minus motion),
        // raised 0.15 on y, with one zero-velocity dust particle each.
        for (float i = -1; i < 2; i++){
            for (float j = -1; j < 2; j++){
                for (float k = -1; k < 2; k++){
                    f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_+i/10, 0.15f+yp-motion.f_82480_+j/10, zp-motion.f_82481_+k/10,
                            motion.f_82479_*0.0, motion.f_82480_*0.0, motion.f_82481_*0.0);
                }
            }
        }

        super.m_8119_();
    }

    public Melofors(Level level, double x, double y, double z, double px, double py, double pz) {
        super(Registrations.MELOFORS.get(), x, y, z, px, py, pz, level);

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

            // As ratio goes from 0 to 0.45, the ten particles run from one motion step ahead back
            // to 0.55 of a step ahead.
            for (int i = 0; i < 10; i++)
            {
                float ratio = i*0.05f;
                f_19853_.m_7106_(m_5967_(), xp-motion.f_82479_*ratio, yp-motion.f_82480_*ratio, zp-motion.f_82481_*ratio,
                        motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }

        if (!f_19853_.f_46443_) {
            Entity entity = result.m_82443_();
            // Non-living entities are left unchanged.
            if (entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;
                // When m_41619_ is false for the head item, that item is passed to m_19983_ before
                // the slot is replaced. Either way, the slot ends up holding a fresh
                // Items.f_42047_ stack.
                if (!livingEntity.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                    livingEntity.m_19983_(livingEntity.m_6844_(EquipmentSlot.HEAD));
                    livingEntity.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));

                } else {
                    livingEntity.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
                }
            }
        }
    }

    public float m_213856_() {
        return 1.0f;
    }

    protected ParticleOptions m_5967_()
    {
        // Built the same way as Incendio's m_5967_, with a different packed colour.
        Vector3f particleColor = Vec3.m_82501_(0xFA6800).m_252839_();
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
        // Returns false without calling super, so nothing reaches this entity through m_6469_.
        return false;
    }
}

/*
 * Defines the mending bolt on top of PullSpell. Its collision path is m_6532_, which first lets
 * the host dispatch the hit, sending an entity hit on to m_5790_ where the repair happens, and
 * then removes the bolt. Both of these steps act only where f_46443_ is false. The remaining
 * overrides give fixed answers: full brightness, a dust trail, and false from m_6060_, m_6087_ and
 * m_6469_. The second and third constructors fill in the REPARO type from Registrations.
 */
package com.galsato.harrypotter.spells.reparo;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.accio.PullSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Mending spell. A struck living entity's damaged main-hand item is repaired to full.
 */
public class Reparo extends PullSpell {

    public Reparo(EntityType<? extends Reparo> type, Level world) {
        super(type, world);
    }

    public Reparo(Level world, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.REPARO.get(), shooter, x, y, z, world);
    }

    public Reparo(Level world, double x, double y, double z, double directionX, double directionY, double directionZ) {
        super(Registrations.REPARO.get(), x, y, z, directionX, directionY, directionZ, world);
    }

    @Override
    public boolean m_6060_() {
        // Clears the fire timer with m_7311_(0) each time it is asked, so the bolt never holds
        // fire ticks.
        m_7311_(0);
        return false;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Only a living entity has a main-hand stack to read; any other entity hit has no effect
        // beyond the host's handling.
        if (!f_19853_.f_46443_ && result.m_82443_() instanceof LivingEntity) {
            ItemStack stack = ((LivingEntity) result.m_82443_()).m_21205_();
            // Undamaged stacks are left alone. A damaged one has its damage set to 0, so a tool at
            // 120 damage goes back to 0 in one hit.
            if (stack.m_41768_()) {
                stack.m_41721_(0);
            }
        }
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    protected ParticleOptions m_5967_() {
        // One fixed colour at size 1.0 for every trail particle.
        Vector3f particleColor = Vec3.m_82501_(0x7FD4FF).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The spell is removed after any hit, but only when f_46443_ is false.
        if (!f_19853_.f_46443_) m_146870_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Answers false for every source and amount, so damage aimed at the bolt does nothing
        // through this method.
        return false;
    }
}

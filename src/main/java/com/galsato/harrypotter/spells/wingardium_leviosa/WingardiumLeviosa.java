/*
 * A projectile charm built on PullSpell. Striking a living entity gives it a MobEffects.f_19620_
 * effect, and any hit gives nearby item entities upward motion and calls m_20242_(true) on them.
 * Both hit handlers call the superclass first. The entity effect and the spell's removal only
 * happen when the level's f_46443_ flag is false, but the item loop in m_6532_ runs whatever that
 * flag is. Like Sectumsempra, it resets its fire counter when queried and refuses damage to
 * itself.
 */
package com.galsato.harrypotter.spells.wingardium_leviosa;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.accio.PullSpell;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Levitation charm. A struck living entity levitates for 100 ticks; landing makes nearby item
 * entities float.
 */
public class WingardiumLeviosa extends PullSpell {

    public WingardiumLeviosa(EntityType<? extends WingardiumLeviosa> type, Level world) {
        super(type, world);
    }

    public WingardiumLeviosa(Level world, LivingEntity casterEntity, double ownerX, double ownerY, double ownerZ) {
        super(Registrations.WINGARDIUM_LEVIOSA.get(), casterEntity, ownerX, ownerY, ownerZ, world);
    }

    public WingardiumLeviosa(Level world, double ownerX, double ownerY, double ownerZ, double offsetX, double offsetY, double offsetZ) {
        super(Registrations.WINGARDIUM_LEVIOSA.get(), ownerX, ownerY, ownerZ, offsetX, offsetY, offsetZ, world);
    }

    @Override
    public boolean m_6060_() {
        // Resets the counter through m_7311_(0) on every query, then reports false.
        this.m_7311_(0);
        return false;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // The instanceof test also rejects a null entity, so such hits apply no effect.
        if (!this.f_19853_.f_46443_ && result.m_82443_() instanceof LivingEntity) {
            ((LivingEntity) result.m_82443_()).m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100));
        }
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    protected ParticleOptions m_5967_() {
        // The trail colour comes from a packed integer constant, converted through Vec3 to a joml
        // Vector3f, with particle scale 1.0F.
        Vector3f particleColor = Vec3.m_82501_(0xE0E0FF).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.f_19853_.f_46443_) {
            this.m_146870_();
        }
        // Item entities within 2 blocks of the landing float up.
        List<ItemEntity> allEntities = this.f_19853_.m_45976_(ItemEntity.class, this.m_20191_().m_82377_(2D, 2D, 2D));
        for (ItemEntity itemE : allEntities) {
            // Skips items that are already removed, items whose stack is empty, and items for
            // which m_32063_ is true.
            if (!itemE.m_213877_() && !itemE.m_32055_().m_41619_() && !itemE.m_32063_()) {
                // Motion is overwritten, not added to. Any sideways drift is cleared and the item
                // moves straight up at 0.1.
                itemE.m_20334_(0, 0.1F, 0);
                itemE.m_20242_(true);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Always returns false without calling the superclass, so the charm ignores damage.
        return false;
    }
}

package com.galsato.harrypotter.spells.aqua_eructo;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

/**
 * Base of the water spells: the host's hurting projectile, which may also be fired by any entity
 * (AquaEructoSpawner fires for its owner). Brightness and trail answer through the two methods below.
 */
public abstract class WaterSpell extends AbstractHurtingProjectile {

    protected WaterSpell(EntityType<? extends WaterSpell> type, Level level) {
        super(type, level);
    }

    protected WaterSpell(EntityType<? extends WaterSpell> type, LivingEntity shooter, double x, double y, double z, Level level) {
        super(type, shooter, x, y, z, level);
    }

    /**
     * Starts at the shooter's position with the offset as direction, and the shooter as owner.
     */
    protected WaterSpell(EntityType<? extends WaterSpell> type, Entity shooter, double x, double y, double z, Level level) {
        super(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), x, y, z, level);
        this.m_5602_(shooter);
    }

    protected WaterSpell(EntityType<? extends WaterSpell> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        super(type, x, y, z, dx, dy, dz, level);
    }

    public float getBrightness() {
        return 1.0F;
    }

    protected ParticleOptions getTrailParticle() {
        return super.m_5967_();
    }

    @Override
    public float m_213856_() {
        return getBrightness();
    }

    @Override
    protected ParticleOptions m_5967_() {
        return getTrailParticle();
    }
}

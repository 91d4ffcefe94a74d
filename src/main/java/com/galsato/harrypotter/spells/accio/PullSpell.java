/*
 * Gives the pulling and charm spells a shared type over the host's hurting projectile and adds
 * nothing else. Each constructor hands its arguments unchanged to the matching super constructor.
 */
package com.galsato.harrypotter.spells.accio;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

/**
 * Base of the pulling and charm spells (Accio, Episkey, Evanesco...): the host's hurting projectile.
 */
public abstract class PullSpell extends AbstractHurtingProjectile {

    protected PullSpell(EntityType<? extends PullSpell> type, Level level) {
        super(type, level);
    }

    /**
     * Shooter form: the projectile starts at the shooter, with x, y, z as its direction of
     * acceleration.
     */
    protected PullSpell(EntityType<? extends PullSpell> type, LivingEntity shooter, double x, double y, double z, Level level) {
        super(type, shooter, x, y, z, level);
    }

    /**
     * Free form: the projectile starts at x, y, z, accelerates along dx, dy, dz, and has no owner.
     */
    protected PullSpell(EntityType<? extends PullSpell> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        super(type, x, y, z, dx, dy, dz, level);
    }
}

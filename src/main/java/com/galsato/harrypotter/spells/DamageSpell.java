/*
 * Gives the bolt spells a shared type over the host's hurting projectile and adds no behaviour of
 * its own. Each constructor passes its arguments straight to the matching super constructor.
 */
package com.galsato.harrypotter.spells;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

/**
 * Base of the bolt spells (Confringo, Glacius, Incendio...): the host's hurting projectile.
 */
public abstract class DamageSpell extends AbstractHurtingProjectile {

    protected DamageSpell(EntityType<? extends DamageSpell> type, Level level) {
        super(type, level);
    }

    /**
     * Shooter form: the host starts the projectile at the shooter and uses x, y, z as its
     * direction of acceleration.
     */
    protected DamageSpell(EntityType<? extends DamageSpell> type, LivingEntity shooter, double x, double y, double z, Level level) {
        super(type, shooter, x, y, z, level);
    }

    /**
     * Free form: the projectile starts at x, y, z, accelerates along dx, dy, dz, and has no owner.
     */
    protected DamageSpell(EntityType<? extends DamageSpell> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        super(type, x, y, z, dx, dy, dz, level);
    }
}

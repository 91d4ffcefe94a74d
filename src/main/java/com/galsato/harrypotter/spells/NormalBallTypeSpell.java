/*
 * Gives the ball spells a shared type over the host's hurting projectile, with no added state or
 * behaviour. Each constructor forwards directly to the super constructor with the same argument
 * list, so all flight and hit logic comes from the host or from subclasses.
 */
package com.galsato.harrypotter.spells;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

/**
 * Base of the ball spells (Avis, Depulso, Fumos...): the host's hurting projectile.
 */
public abstract class NormalBallTypeSpell extends AbstractHurtingProjectile {

    protected NormalBallTypeSpell(EntityType<? extends NormalBallTypeSpell> type, Level level) {
        super(type, level);
    }

    /**
     * Shooter form: the projectile starts at the shooter, and x, y, z set its direction of
     * acceleration.
     */
    protected NormalBallTypeSpell(EntityType<? extends NormalBallTypeSpell> type, LivingEntity shooter, double x, double y, double z, Level level) {
        super(type, shooter, x, y, z, level);
    }

    /**
     * Free form: the projectile is placed at x, y, z, accelerates along dx, dy, dz, and has no
     * owner.
     */
    protected NormalBallTypeSpell(EntityType<? extends NormalBallTypeSpell> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        super(type, x, y, z, dx, dy, dz, level);
    }
}

package com.galsato.harrypotter.mobs.death_eater;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * While the death eater has a living target within the radius, it faces the target and casts a
 * spell at it (m_6504_) every interval ticks. It holds its ground meanwhile, so the speed is unused.
 */
public class DeathEaterRangedAttackGoal extends Goal {
    private final DeathEater deathEater;
    private final int interval;
    private final float radiusSqr;
    private LivingEntity target;
    private int attackTime;

    public DeathEaterRangedAttackGoal(DeathEater deathEater, double speed, int interval, float radius) {
        this.deathEater = deathEater;
        this.interval = interval;
        this.radiusSqr = radius * radius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = this.deathEater.m_5448_();
        if (t == null || !t.m_6084_() || this.deathEater.m_20280_(t) > this.radiusSqr) {
            return false;
        }
        this.target = t;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.attackTime = 0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        this.deathEater.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        if (++this.attackTime >= this.interval) {
            this.attackTime = 0;
            this.deathEater.m_6504_(this.target, 1.0F);
        }
    }
}

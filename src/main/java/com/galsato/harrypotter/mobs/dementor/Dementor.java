/*
 * Defines the dementor mob type. The goal selector drives its own actions: staying afloat, melee
 * chasing and looking around. The target selector picks whom to fight. createAttributes supplies
 * the base stats that HarryPotterMod registers for its entity type.
 */
package com.galsato.harrypotter.mobs.dementor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A hostile undead that hunts players and hits them in melee. Being undead, a patronus deer flings
 * it away.
 */
public class Dementor extends Monster {

    public Dementor(EntityType<? extends Dementor> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority when goals compete for the same flags, so staying afloat at
        // 1 comes before attacking at 2.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The speed factor is 1.0 of its own movement speed; true keeps it chasing the target even
        // when it cannot see it.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Striking back at an attacker, at priority 1, wins over searching for the nearest player
        // at 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}

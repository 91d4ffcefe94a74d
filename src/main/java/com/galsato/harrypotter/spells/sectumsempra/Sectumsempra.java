/*
 * A projectile spell that, when it strikes an entity, computes damage from the caster's stored
 * level for spell 17 and applies it to that entity, then removes itself after any hit. Both hit
 * handlers run the DamageSpell handling first, so this class only adds to it. The overrides of
 * m_6060_, m_6087_ and m_6469_ all return false, and m_213856_ returns a constant 1.0F.
 */
package com.galsato.harrypotter.spells.sectumsempra;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Cutting curse. A struck entity takes damage scaled by the caster's level in spell slot 17; a
 * caster without stats (a death eater) deals none.
 */
public class Sectumsempra extends DamageSpell {

    public Sectumsempra(EntityType<? extends Sectumsempra> entityType, Level world) {
        super(entityType, world);
    }

    public Sectumsempra(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(Registrations.SECTUMSEMPRA.get(), shooter, dx, dy, dz, level);
    }

    public Sectumsempra(Level level, double x, double y, double z, double px, double py, double pz) {
        super(Registrations.SECTUMSEMPRA.get(), x, y, z, px, py, pz, level);
    }

    @Override
    public boolean m_6060_() {
        // Calls m_7311_ with 0 before answering false, so each query also resets that counter.
        m_7311_(0);
        return false;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage is dealt only when the level's f_46443_ flag is false; the superclass call above
        // runs whatever the flag is.
        if (!f_19853_.f_46443_) {
            Entity entity = result.m_82443_();
            Entity owner = this.m_37282_();
            // A null or non-living owner fails this test and deals no damage; ifPresent likewise
            // skips an owner without the stats capability.
            if (owner instanceof LivingEntity) {
                owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                    int id = 17;
                    // The boolean true picks damage rather than cooldown from the shared table.
                    // The level is read at index 17 of the caster's spellsLevel array, so that
                    // array needs at least 18 entries.
                    float damage = HarryPotterMod.spellCooldownOrDamage(id, playerStats.getSpellsLevel()[id], true);
                    // The owner is passed as both direct and causing entity, and the source goes
                    // through m_19366_ before the struck entity's own m_6469_ receives the damage.
                    entity.m_6469_((new IndirectEntityDamageSource("sectumsempra", owner, owner)).m_19366_(), damage);
                });
            }
        }
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    @Override
    protected ParticleOptions m_5967_() {
        // The packed integer colour is turned into a Vec3 and then a joml Vector3f for the dust
        // particle, drawn at scale 1.0F.
        Vector3f particleColor = Vec3.m_82501_(0x8B0000).m_252839_();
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
        // Returning false without calling the superclass means the spell entity takes no damage.
        return false;
    }
}

/*
 * Defines a DamageSpell projectile that passes a 3 by 3 by 3 grid of particle options to m_7106_
 * on each m_8119_ call, and reacts to block and entity hits. Both hit handlers split on the
 * level's f_46443_ flag. When it is true they only emit a 10-point trail of m_5967_ dust. When it
 * is false they read the owner's level for spell index 5 through the PlayerStatsProvider
 * capability, turn it into damage with HarryPotterMod.spellCooldownOrDamage, and pass that to
 * m_6469_ for each LivingEntity found in a box reaching 2 blocks each way. The damage step needs a
 * LivingEntity owner with the capability, but the m_254849_ call runs without it.
 */
package com.galsato.harrypotter.spells.confringo;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.IPlayerStats;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.DamageSpell;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Confringo extends DamageSpell {
    public Confringo(EntityType<? extends Confringo> entityType, Level level) {
        super(entityType, level);
    }


    public Confringo(Level level, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.CONFRINGO.get(), shooter, x, y, z, level);
    }




    /**
     * Passes 0 to m_7311_ on each call and always answers false.
     */
    public boolean m_6060_() {
        this.m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
      // posX, posY and posZ are one motion step ahead; the loop subtracts motion again, so the
      // grid is centred on the position from m_20185_, m_20186_ and m_20189_.
      Vec3 motion = this.m_20184_();
        double posX = this.m_20185_() + motion.f_82479_ ;
        double posY = this.m_20186_() + motion.f_82480_ ;
        double posZ = this.m_20189_() + motion.f_82481_ ;



            // Each of x, y and z takes -1, 0 and 1, giving 27 points spaced 0.1 apart. At position
            // (10, 64, 10) the corners run from (9.9, 64.0, 9.9) to (10.1, 64.2, 10.1), because y
            // gets an extra 0.1.
            for(float x = -1; x < 2; x = x + 1f){
                for(float y = -1; y < 2; y = y + 1f) {
                    for(float z = -1; z < 2; z = z + 1f){
                        // The velocity arguments are motion times 0, so each point is given zero
                        // velocity. Two options go out per point, the ParticleTypes one and the
                        // m_5967_ dust, 54 per call.
                        this.f_19853_.m_7106_(ParticleTypes.f_123762_, posX  - motion.f_82479_ + (x /10f), 0.1f + posY - motion.f_82480_  + (y /10f),  posZ  - motion.f_82481_ + (z /10f), motion.f_82479_ * 0, motion.f_82480_ * 0, motion.f_82481_ * 0);
                        this.f_19853_.m_7106_(this.m_5967_(), posX - motion.f_82479_  + (x /10f), 0.1f + posY - motion.f_82480_  + (y /10f),  posZ - motion.f_82481_ + (z /10f) , motion.f_82479_ * 0, motion.f_82480_ * 0, motion.f_82481_ * 0);
                    }

                }
            }


            // super.m_8119_ runs only after the grid, so the grid uses the position read before
            // the parent's update.
            super.m_8119_();
    }

    public Confringo(Level level, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(Registrations.CONFRINGO.get(), x, y, z, accelX, accelY, accelZ, level);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // When f_46443_ is true only the trail is emitted; damage, m_254849_ and m_146870_ belong
        // to the false branch.
        if(f_19853_.f_46443_){
            Vec3 motion = this.m_20184_();
            double posX = this.m_20185_() + motion.f_82479_;
            double posY = this.m_20186_() + motion.f_82480_;
            double posZ = this.m_20189_() + motion.f_82481_;
            // i from 0 to 9 gives scale 0 to 0.45, so the points step back from one motion ahead.
            // With motion (1, 0, 0) and m_20185_ at 10, x runs 11.0, 10.95 down to 10.55, y is
            // lifted by 0.15, and each point gets the full motion as velocity.
            for (int i = 0; i < 10; i++) {
                float scale = i * 0.05F;
                f_19853_.m_7106_(this.m_5967_(), posX - motion.f_82479_ * scale, 0.15f + posY - motion.f_82480_ * scale, posZ - motion.f_82481_ * scale, motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
        if(!f_19853_.f_46443_){
            Entity owner = m_37282_();
            // A null owner skips damage, but the m_254849_ call and m_146870_ below still run.
            if(m_37282_() != null){



                if(m_37282_() instanceof LivingEntity) {
                    // If the owner lacks the capability, ifPresent does nothing and no entity is
                    // hit.
                    owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                        boolean isPlayerSpell = true;
                        // Index 5 picks this spell's entry in getSpellsLevel, and the same index
                        // with true goes to spellCooldownOrDamage, so damage follows that level.
                        int id = 5;
                        int spelllevel =  playerStats.getSpellsLevel()[id];
                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, isPlayerSpell);
                        // The box spans 2 blocks each way from the projectile, 4 by 4 by 4, and is
                        // filtered by Entity::m_6084_.
                        List<Entity> livingEntitiesNear = f_19853_.m_6249_(this, new AABB(this.m_20185_() - 2, this.m_20186_() - 2, this.m_20189_() - 2, this.m_20185_() + 2, this.m_20186_() + 2, this.m_20189_() + 2), Entity::m_6084_);
                        for(Entity entityNearExplosion: livingEntitiesNear){
                            if(entityNearExplosion instanceof LivingEntity){
                                // The owner is both entities of the source, and m_19366_ is
                                // applied to it before each hit.
                                entityNearExplosion.m_6469_(new IndirectEntityDamageSource("confringo", owner, owner).m_19366_(), damage);

                            }
                        }                    });
                }
            }

            // Called with 2 and Level.ExplosionInteraction.MOB, before m_146870_ and the parent
            // handler.
            f_19853_.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, Level.ExplosionInteraction.MOB);
            m_146870_();
        }
        // The parent handler runs on both branches, after m_146870_ when f_46443_ is false.
        super.m_8060_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The parent runs first here, whereas the block handler calls it last.
        super.m_5790_(result);
        if(f_19853_.f_46443_){
            Vec3 motion = this.m_20184_();
            double posX = this.m_20185_() + motion.f_82479_;
            double posY = this.m_20186_() + motion.f_82480_;
            double posZ = this.m_20189_() + motion.f_82481_;
            for (int i = 0; i < 10; i++) {
                float scale = i * 0.05F;
                // Same trail as the block handler but without the 0.15 lift on y.
                f_19853_.m_7106_(this.m_5967_(), posX - motion.f_82479_ * scale, posY - motion.f_82480_ * scale, posZ - motion.f_82481_ * scale, motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
        if (!f_19853_.f_46443_) {
            Entity target = result.m_82443_();
            Entity caster = this.m_37282_();

                if (this.m_37282_() != null) {


                if (this.m_37282_() instanceof LivingEntity) {
                    caster.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                        boolean isPlayerSpell = true;
                        int id = 5;
                        int spelllevel =  playerStats.getSpellsLevel()[id];
                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, isPlayerSpell);
                        // Here target, not this, is the first argument to m_6249_. The != target
                        // test below keeps the target from a second hit after the direct one.
                        List<Entity> livingEntitiesNear = f_19853_.m_6249_(target, new AABB(this.m_20185_() - 2, this.m_20186_() - 2, this.m_20189_() - 2, this.m_20185_() + 2, this.m_20186_() + 2, this.m_20189_() + 2), Entity::m_6084_);
                        target.m_6469_(new IndirectEntityDamageSource("confringo", caster, caster).m_19366_(), damage);
                for(Entity entityNearExplosion: livingEntitiesNear){
                    if(entityNearExplosion instanceof LivingEntity && entityNearExplosion != target){
                        entityNearExplosion.m_6469_(new IndirectEntityDamageSource("confringo", caster, caster).m_19366_(), damage);

                    }
                }
            });
                }
            }
            f_19853_.m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, Level.ExplosionInteraction.MOB);
        }
        // Runs whatever f_46443_ is, while the block handler calls it only when the flag is false.
        m_146870_();

    }



    public float m_213856_() {
        return 1f;
    }

    protected ParticleOptions m_5967_() {
        // The packed int becomes a Vec3 through m_82501_ and then a Vector3f; the dust size is
        // 1.0.
        Vector3f particleColor = Vec3.m_82501_(15224085).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // After the parent, a false f_46443_ calls m_146870_, while a true one passes
        // Registrations.EXPLOSION2 to m_5496_ with 1f and 1f.
        super.m_6532_(hitResult);
        if (!this.f_19853_.f_46443_) {
            this.m_146870_();
        } else {
            this.m_5496_(Registrations.EXPLOSION2.get(), 1f, 1f);
        }
    }

    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }


}

/*
 * Defines a NormalBallTypeSpell projectile whose m_8119_ calls m_20334_ on each entity m_6249_
 * returns for a box reaching 3 blocks each way, apart from the owner. The value passed is twice
 * the owner's m_20154_ x and z, with a fixed 1 on y. m_6532_ emits a short trail of m_5967_ dust
 * when the level's f_46443_ is true, and calls m_146870_ when it is false. m_6469_ and m_6087_
 * always return false.
 */
package com.galsato.harrypotter.spells.depulso;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.NormalBallTypeSpell;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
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

public class Depulso extends NormalBallTypeSpell {
    public Depulso(EntityType<? extends Depulso> entityType, Level level) {
        super(entityType, level);
    }


    public Depulso(Level level, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.DEPULSO.get(), shooter, x, y, z, level);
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

        // push nearby entities along the owner's look direction; ridden broomsticks are skipped when the owner rides them
        List<Entity> livingEntitiesNear = f_19853_.m_6249_(this, new AABB(this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3, this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3), Entity::m_6084_);
        // Nothing is pushed when there is no owner, since player is read and checked again for
        // each entity, and the owner itself is always skipped.
        for (Entity entity : livingEntitiesNear) {
            Entity player = this.m_37282_();

            if(entity == this.m_37282_() || player == null){
                continue;
            }

                // A BroomStick whose m_146895_ is non-null is pushed only when that value is not
                // the owner. One with null there falls to the else branch and is pushed like any
                // other entity.
                if(entity instanceof BroomStick &&entity.m_146895_() != null){
                    if(entity.m_146895_() != player)
                        entity.m_20334_(player.m_20154_().f_82479_ * 2, 1, player.m_20154_().f_82481_ * 2);
                }
                else{
                    // With the owner's m_20154_ at (0.6, -0.5, 0.8), the call is m_20334_(1.2, 1,
                    // 1.6); the y part of m_20154_ is dropped in favour of 1.
                    entity.m_20334_(player.m_20154_().f_82479_ * 2, 1, player.m_20154_().f_82481_ * 2);
                }

        }







        // The parent update runs after the push on each call.
        super.m_8119_();


    }
    public Depulso(Level level, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(Registrations.DEPULSO.get(), x, y, z, accelX, accelY, accelZ, level);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!f_19853_.f_46443_) {


        }

    }


    public float m_213856_() {
        return 1f;
    }

    protected ParticleOptions m_5967_() {
        // The packed int goes through Vec3.m_82501_ and m_252839_ to a Vector3f; the dust size is
        // 1.0.
        Vector3f particleColor = Vec3.m_82501_(16777215).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if(f_19853_.f_46443_){
            Vec3 motion = this.m_20184_();
            double posX = this.m_20185_() + motion.f_82479_;
            double posY = this.m_20186_() + motion.f_82480_;
            double posZ = this.m_20189_() + motion.f_82481_;
            // i from 0 to 9 gives scale 0 to 0.45, so ten points step back from one motion ahead
            // of the position, each given the full motion as velocity.
            for (int i = 0; i < 10; i++) {
                float scale = i * 0.05F;
                f_19853_.m_7106_(this.m_5967_(), posX - motion.f_82479_ * scale, posY - motion.f_82480_ * scale, posZ - motion.f_82481_ * scale, motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
                    // When f_46443_ is false, m_146870_ is called on any hit, after the parent
                    // handler.
                    if (!this.f_19853_.f_46443_) {
                        this.m_146870_();
                    }

    }

    public boolean m_6087_() {
        return false;
    }

    /**
     * Every call answers false, whatever the source or amount.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}

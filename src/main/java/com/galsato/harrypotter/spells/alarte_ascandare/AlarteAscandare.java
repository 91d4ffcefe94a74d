/*
 * AlarteAscandare is a damage-spell projectile that throws living targets straight up. Each tick
 * it draws a small cloud of particles at its current position and then runs the parent tick. On an
 * entity hit on the server, a living target gets a vertical value of 1.5 through m_20334_, unless
 * the target is a broom ridden by the shooter. Any hit then removes the projectile on the server.
 */
package com.galsato.harrypotter.spells.alarte_ascandare;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class AlarteAscandare extends DamageSpell {

    public AlarteAscandare(EntityType<? extends AlarteAscandare> type, Level world) {
        super(type,world);
    }

    public AlarteAscandare(Level world, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.ALARTE_ASCANDARE.get(), shooter, x, y, z, world);
    }

    @Override
    public boolean m_6060_() {
        // m_7311_ is set to 0 on every call, and the method returns false each time.
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        Vec3 motion = this.m_20184_();
        // nextX/Y/Z add the motion once, and the particle call subtracts it again. The cloud is
        // therefore centred on the current position: x = 10 with motion 0.5 gives 10.5 - 0.5 = 10.
        double nextX = this.m_20185_() + motion.f_82479_;
        double nextY = this.m_20186_() + motion.f_82480_;
        double nextZ = this.m_20189_() + motion.f_82481_;

        // 3x3x3 cloud of trail particles around the current position
        for(float offsetX = -1.0F; offsetX < 2.0F; ++offsetX) {
            // Offsets -1, 0 and 1 on each axis give 27 particles, spaced 0.1 apart after the
            // divide by 10.
            for(float offsetY = -1.0F; offsetY < 2.0F; ++offsetY) {
                for(float offsetZ = -1.0F; offsetZ < 2.0F; ++offsetZ) {
                    // The velocity arguments are multiplied by 0, so every particle is still. The
                    // cloud is raised 0.15 on y, and m_5967_ builds a fresh options object for
                    // each particle.
                    this.f_19853_.m_7106_(this.m_5967_(), nextX - motion.f_82479_ + (double)(offsetX / 10.0F), 0.15F + nextY - motion.f_82480_ + (double)(offsetY / 10.0F), nextZ - motion.f_82481_ + (double)(offsetZ / 10.0F), motion.f_82479_ * 0.0D, motion.f_82480_ * 0.0D, motion.f_82481_ * 0.0D);
                }
            }
        }

        super.m_8119_();
    }

    public AlarteAscandare(Level world, double x, double y, double z, double directionX, double directionY, double directionZ) {
        super(Registrations.ALARTE_ASCANDARE.get(), x, y, z, directionX, directionY, directionZ, world);
    }

    @Override
    protected void m_8060_(BlockHitResult rayTraceResult) {
        super.m_8060_(rayTraceResult);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.f_19853_.f_46443_) {
            // Targets that are not LivingEntity are left untouched.
            if (result.m_82443_() instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)result.m_82443_();
               //Check if riding broom
               if(result.m_82443_() instanceof BroomStick && result.m_82443_().m_146895_() != null && this.m_37282_() != null){
                   Entity player = this.m_37282_();

                   //Check if the player who shot the spell is the one riding, if not move
                   if(result.m_82443_().m_146895_() != player){
                        // m_20334_ gets (0, 1.5, 0), which carries no horizontal part.
                        livingentity.m_20334_(0, 1.5, 0);
                   }
               }else{
                   livingentity.m_20334_(0, 1.5, 0);
               }
            }
        }
    }

    @Override
    public float m_213856_() { return 1.0F; }

    @Override
    protected ParticleOptions m_5967_() {
        // The fixed int goes through Vec3.m_82501_ and m_252839_ on every call. That vector
        // becomes the dust colour argument, with size 1.0.
        Vector3f particleColor = Vec3.m_82501_(11866636).m_252839_();
        return new DustParticleOptions(particleColor, 1.0F);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The parent runs first. Only then, and only when f_46443_ is false, is the projectile
        // removed.
        if (!f_19853_.f_46443_) m_146870_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

}

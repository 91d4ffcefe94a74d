/*
 * Carrier projectile that moves whatever rides it (m_146895_) along its owner's look vector, one
 * step per m_8119_ call. Mobilicorpus creates it at a target's position and makes the target ride
 * it. Horizontal steps are a quarter of the look components and are taken only where the block
 * ahead is Blocks.f_50016_. Vertical steps are a fifth and depend on the block above or below the
 * rider. While f_19853_.f_46443_ is false, it calls m_146870_ once f_19797_ passes 50 if it has no
 * rider or no owner, and once it passes 200 if it has an owner.
 */
package com.galsato.harrypotter.spells.mobilicorpus;

import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class BodyMoverEntity extends Projectile
{

    /**
     * Holds the owner's last look vector, copied on each call while a rider exists; it starts at
     * zero.
     */
    public double[] ownerViewVector = new double[3];
    public double[] direction = new double[]{0,0,0};

    public BodyMoverEntity(EntityType<? extends BodyMoverEntity> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * m_5602_ stores player as the owner that m_8119_ reads through m_37282_. A null player sends
     * m_8119_ into the no-owner branch with the limit of 50.
     */
    public BodyMoverEntity(Entity player, Level level) {
        super(Registrations.BODY_MOVER.get(),level);
        m_5602_(player);
        ownerViewVector[0] = 0;
        ownerViewVector[1] = 0;
        ownerViewVector[2] = 0;
    }

    @Override
    public boolean m_6060_() {
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        if (m_37282_() != null) {
            if (m_37282_() instanceof LivingEntity) {
                if (this.m_146895_() != null) {
                    // The rider's m_20334_ is set to zero on each call, so only the steps below
                    // move it.
                    this.m_146895_().m_20334_(0,0,0);
                    if (this.ownerViewVector[0] != m_37282_().m_20154_().f_82479_){
                        this.ownerViewVector[0] = m_37282_().m_20154_().f_82479_;
                    }
                    if (this.ownerViewVector[1] != m_37282_().m_20154_().f_82480_){
                        this.ownerViewVector[1] = m_37282_().m_20154_().f_82480_;
                    }
                    if (this.ownerViewVector[2] != m_37282_().m_20154_().f_82481_){
                        this.ownerViewVector[2] = m_37282_().m_20154_().f_82481_;
                    }

                    // move the carried entity along the owner's look direction while the way is free
                    if (f_19853_.m_8055_(m_20183_().m_7637_(m_37282_().m_20154_().f_82479_, 0, 0)).m_60734_() == Blocks.f_50016_) {
                            // Example: a look vector of (0.6, -0.5, 0.8) gives steps of 0.15 on x
                            // and 0.2 on z here, and -0.1 on y below. Each axis is checked and
                            // applied separately, so one blocked axis still lets the others move.
                            this.m_146884_(m_20182_().m_82520_(m_37282_().m_20154_().f_82479_ / 4, 0, 0));

                    }
                    if (f_19853_.m_8055_(m_20183_().m_7637_(0, 0, m_37282_().m_20154_().f_82481_)).m_60734_() == Blocks.f_50016_) {
                            this.m_146884_(m_20182_().m_82520_(0, 0, m_37282_().m_20154_().f_82481_ / 4));
                    }
                    // The vertical checks look at the block below or above the rider's position,
                    // not this entity's, and no vertical move happens when the look y is exactly
                    // 0.
                    if (m_37282_().m_20154_().f_82480_ < 0 && f_19853_.m_8055_(m_146895_().m_20183_().m_7495_()).m_60734_() == Blocks.f_50016_) {
                            this.m_6034_(m_20185_(), m_20186_() + m_37282_().m_20154_().f_82480_ / 5, m_20189_());
                    }
                    if (m_37282_().m_20154_().f_82480_ > 0 && f_19853_.m_8055_(m_146895_().m_20183_().m_7494_()).m_60734_() == Blocks.f_50016_) {
                            this.m_6034_(m_20185_(), m_20186_() + m_37282_().m_20154_().f_82480_ / 5, m_20189_());
                    }
                } else {
                    // With no rider, it is removed once f_19797_ exceeds 50.
                    if (!f_19853_.f_46443_) {
                        if (this.f_19797_ > 50) {
                            this.m_146870_();
                        }
                    }
                }
            }
            // Any owner, including one that is not a LivingEntity, caps f_19797_ at 200 whether or
            // not something is riding.
            if (this.f_19797_ > 200){
                if (!f_19853_.f_46443_) {
                    this.m_146870_();
                }
            }
        } else {
            // With no owner, the same limit of 50 applies as for a carrier without a rider.
            if (!f_19853_.f_46443_) {
                if (this.f_19797_ > 50) {
                    this.m_146870_();
                }
            }
        }

        // super.m_8119_ runs after the movement and removal checks.
        super.m_8119_();
    }

    @Override
    protected void m_8097_()
    {
    }

    @Override
    protected void m_8060_(BlockHitResult result)
    {
        super.m_8060_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        super.m_5790_(result);

    }

    public float m_213856_() {
        return 1.0f;
    }

    @Override
    protected void m_6532_(HitResult result)
    {
        super.m_6532_(result);

    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false without calling super.
        return false;
    }
}

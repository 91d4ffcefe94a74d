/*
 * Accio is a projectile that brings things to its shooter. On each tick, item entities near it are
 * moved to the owner's position before the parent tick runs. When it hits an entity on the server,
 * that entity is also moved to the owner, except a broom that the owner is riding. Any hit removes
 * the projectile on the server after the parent's hit handling. It refuses damage and returns
 * false from m_6087_.
 */
package com.galsato.harrypotter.spells.accio;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Accio extends PullSpell {

    public Accio(EntityType<? extends Accio> type, Level world) {
        super(type,world);
    }

    public Accio(Level world, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.ACCIO.get(), shooter, x, y, z, world);
    }

    @Override
    public boolean m_6060_() {
        // m_7311_ is reset to 0 on each call, and the result is false every time.
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        // The search box is this projectile's bounding box grown by 2 on every axis. A box
        // spanning x 10 to 10.25, for example, searches x 8 to 12.25.
        for (ItemEntity itemEntity : (this.f_19853_.m_45976_(ItemEntity.class, m_20191_().m_82377_(2D, 2D, 2D)))) {
            // An item is skipped when m_213877_ is true, when its stack reports m_41619_, or when
            // m_32063_ is true.
            if (!itemEntity.m_213877_() && !itemEntity.m_32055_().m_41619_() && !itemEntity.m_32063_()) {

                // With no owner, the found items stay where they are.
                if (m_37282_() != null) {
                    Entity player = m_37282_();
                    itemEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                }
            }
        }
        // The parent tick runs after the pull, so its movement and collision work see the items
        // already moved.
        super.m_8119_();
    }

    public Accio(Level world, double x, double y, double z, double directionX, double directionY, double directionZ) {
        super(Registrations.ACCIO.get(), x, y, z, directionX, directionY, directionZ, world);
    }

    @Override
    protected void m_8060_(BlockHitResult rayTraceResult) {
        super.m_8060_(rayTraceResult);
    }

    @Override
    protected void m_5790_(EntityHitResult rayTraceResult) {
        super.m_5790_(rayTraceResult);
        // Teleporting happens only when f_46443_ is false. Other runs only do the parent handling.
        if (!f_19853_.f_46443_) {
           Entity entity = rayTraceResult.m_82443_();

           if(this.m_37282_() != null){
               Entity player = this.m_37282_();

               //Check if riding broom
               if(entity instanceof BroomStick && entity.m_146895_() != null){

                   //Check if the player who shot the spell is the one riding, if not move
                   if(entity.m_146895_() != player){
                        entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                   }
               }else{
                   // This branch covers every other target, including a broom with no rider.
                   entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
               }
           }
        }
    }

    @Override
    public float m_213856_() { return 1.0F; }

    @Override
    protected ParticleOptions m_5967_() {
        int i = Mth.m_14107_(m_20185_());
        // The sample point sits 0.20 below the projectile and is floored. For example, y = 64.1
        // gives 63.9 and then block row 63.
        int j = Mth.m_14107_(m_20186_() - (double)0.20F);
        int k = Mth.m_14107_(m_20189_());
        BlockPos pos = new BlockPos(i,j,k);
        BlockState state = f_19853_.m_8055_(pos);
        // The particle uses the block state found there, so it follows whatever block lies under
        // the projectile.
        return new BlockParticleOption(ParticleTypes.f_123794_, state);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!f_19853_.f_46443_) m_146870_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false for any source and amount, so this spell entity turns away all damage.
        return false;
    }

}

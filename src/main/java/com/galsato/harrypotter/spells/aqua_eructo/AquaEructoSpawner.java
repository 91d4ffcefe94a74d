/*
 * AquaEructoSpawner is a throwable that sits on its owner and fires AquaEructo projectiles while
 * the owner keeps using skill 1. Each tick it snaps to the owner's position. On the server it
 * broadcasts event byte 3, which makes clients draw one particle. If the owner's stats still
 * report skill 1, it spawns a projectile in front of the owner; otherwise it removes itself.
 * Without an owner it is removed once its tick count passes 50.
 */
package com.galsato.harrypotter.spells.aqua_eructo;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AquaEructoSpawner extends ThrowableItemProjectile {

    public AquaEructoSpawner(EntityType<? extends AquaEructoSpawner> type, Level world) {
        super(type, world);
        this.f_19794_ = true;
    }

    public AquaEructoSpawner(Level world, LivingEntity thrower) {
        super(Registrations.AQUA_ERUCTO_SPAWNER.get(), thrower, world);
    }

    public AquaEructoSpawner(Level world, double x, double y, double z) {
        super(Registrations.AQUA_ERUCTO_SPAWNER.get(), x, y, z, world);
    }

    @Override
    public void m_7822_(byte id) {
        // Only byte 3 is handled. The loop runs once, and each velocity part is (r - 0.5) * 0.08,
        // which lies in [-0.04, 0.04) for r in [0, 1).
        if (id == 3) {
            for (int i = 0; i < 1; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123774_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }

    @Override
    public void m_8119_() {
        if (this.f_19797_ % 1000 == 0) {
            if (!this.f_19853_.f_46443_) {
                this.m_146870_();
            }
        }
        if (this.m_37282_() != null) {
            // The spawner moves to the owner before spawning, which keeps the byte-3 particle
            // above the owner.
            this.m_6034_(this.m_37282_().m_20185_(), this.m_37282_().m_20186_(), this.m_37282_().m_20189_());
            if (!this.f_19853_.f_46443_) {
                // Byte 3 is sent here from the server and handled by m_7822_.
                this.f_19853_.m_7605_(this, (byte) 3);
                this.m_37282_().getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
                   // Any skill value other than 1 removes the spawner, ending the stream.
                   if(playerStats.getUsingSkill() == 1){
                       Vec3 vec3 = this.m_37282_().m_20154_();
                       AquaEructo aquaEructo = new AquaEructo(this.m_37282_().f_19853_, this.m_37282_(), vec3.f_82479_ * 1.0D, vec3.f_82480_ * 1.0D, vec3.f_82481_ * 1.0D);
                       // The spawn point is 1.5 along the look vector plus 1 up. Looking along (1,
                       // 0, 0) from x = 5 puts it at x = 6.5.
                       aquaEructo.m_6034_(this.m_37282_().m_20185_() + vec3.f_82479_ * 1.5D, this.m_37282_().m_20186_() + 1D + vec3.f_82480_ * 1.5D, this.m_37282_().m_20189_() + vec3.f_82481_ * 1.5D);
                       // 2 is added to the owner's m_146908_ value before it is passed on.
                       aquaEructo.m_37251_(this.m_37282_(), this.m_37282_().m_146909_(), this.m_37282_().m_146908_() + 2, 0.0F, 1.0F, 1);
                       this.m_37282_().f_19853_.m_7967_(aquaEructo);

                       // A projectile spawns every tick that passes the check, but the sound plays
                       // only when the tick count is a multiple of 30.
                       if (this.f_19797_ % 30 == 0) {
                           this.m_5496_(SoundEvents.f_12540_, 1.0F, 1.0F);
                       }
                   }else{
                       this.m_146870_();
                   }
                });

            }
        } else if (this.f_19797_ > 50) {
            if (!this.f_19853_.f_46443_) {
                this.m_146870_();
            }
        }
        // The parent tick runs in every branch, even after m_146870_ has been called in this tick.
        super.m_8119_();
    }

    protected Item m_7881_() {
        // The item reported for this throwable is Items.f_41852_.
        return Items.f_41852_;
    }
}

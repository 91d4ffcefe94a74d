/*
 * Defines a carrier entity that moves to its owner's coordinates each tick. While the owner's
 * PlayerStats capability reports getUsingSkill() of 1, it spawns a new FireStorm every tick where
 * f_46443_ is false. Each FireStorm is placed 1.5 times the m_20154_ vector from the owner and one
 * block higher. The carrier ends itself when the owner is null, when the skill value is not 1,
 * past age 300 with the capability present, or at age 1200. A status byte of 3 sent each tick
 * drives m_7822_, and a sound plays every 30 ticks.
 */
package com.galsato.harrypotter.spells.fire_storm;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireStormSpawner extends ThrowableItemProjectile {
	public FireStormSpawner(EntityType<? extends FireStormSpawner> type, Level worldIn) {
		super(type, worldIn);
		this.f_19794_ = true;
	}
	
	public FireStormSpawner (Level worldIn,LivingEntity thrower) {
		super(Registrations.FIRE_STORM_SPAWNER.get(),thrower,worldIn);
	}
	
	
	public FireStormSpawner(Level worldIn, double x, double y, double z) {
		super(Registrations.FIRE_STORM_SPAWNER.get(),x,y,z,worldIn);
	}
	
    @SuppressWarnings("deprecation")
	public void m_7822_(byte id) {
        // Handles the byte 3 passed to m_7605_ in m_8119_; the loop body runs exactly once.
        if (id == 3) {
           for(int i = 0; i < 1; ++i) {
              this.f_19853_.m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
           }
        }

     }

	public void m_8119_() {
		// Age 0 is excluded so the check cannot match on the first tick; after that it matches at
		// 1200, 2400 and so on.
		if((this.f_19797_ % 1200) == 0 && this.f_19797_ != 0) {
			if(!this.f_19853_.f_46443_) {
		    	this.m_146870_();
	    	}
		}
		// the spawner follows its owner; without one there is nothing to follow
		if(this.m_37282_() == null) {
			if(!this.f_19853_.f_46443_) {
				this.m_146870_();
			}
			return;
		}
		// The position is copied from the owner regardless of f_46443_, before the work below that
		// runs only where f_46443_ is false.
		this.m_6034_(this.m_37282_().m_20185_(), this.m_37282_().m_20186_(), this.m_37282_().m_20189_());
		
		if(!this.f_19853_.f_46443_) {
			Entity owner = this.m_37282_();
			if(this.m_37282_() != null && this.m_37282_() instanceof LivingEntity) {
            	
            	owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
            		int id = 24;
                    int spelllevel = playerStats.getSpellsLevel()[id];
                    
                    HarryPotterMod.spellCooldownOrDamage(id, spelllevel, false);
                    // Past age 300, m_146870_ is called, but the rest of this tick, including the
                    // spawn below, still runs.
                    if(this.f_19797_ > 300) {
                    	this.m_146870_();

            		}
            		
            	});
            }
			
			// Sent every tick where f_46443_ is false; m_7822_ reacts to byte 3.
			this.f_19853_.m_7605_(this, (byte)3);
			this.m_37282_().getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
				//Spell Skill
				
				if(playerStats.getUsingSkill() == 1) {
					
					Vec3 look = this.m_37282_().m_20154_();
					// A new FireStorm is created on every such tick. The owner is set both by its
					// constructor and again by m_5602_ before m_7967_ adds it to the owner's
					// level.
					FireStorm fireStorm = new FireStorm(this.m_37282_(), this.m_37282_().f_19853_);
		
					fireStorm.m_6034_(
							this.m_37282_().m_20185_() + (look.f_82479_*1.5),
							this.m_37282_().m_20186_() + 1 + (look.f_82480_*1.5),
							this.m_37282_().m_20189_() + (look.f_82481_*1.5)
							);
					
					fireStorm.m_5602_(this.m_37282_());
					this.m_37282_().f_19853_.m_7967_(fireStorm);
					
					
				}
				else {
					
					// Any skill value other than 1 ends the spawner.
					this.m_146870_();
				}
				
			});
            
		}
		
		// The sound plays at ages 30, 60, 90 and so on, never at age 0.
		if((this.f_19797_ % 30) == 0 && this.f_19797_ != 0) {

			this.m_5496_(Registrations.FIREBALL_SOUND1.get(), 1.0F, 1.0F);
		}
	

		super.m_8119_();
		
	}
	

	protected Item m_7881_() {
		return Items.f_41852_;
	}
}

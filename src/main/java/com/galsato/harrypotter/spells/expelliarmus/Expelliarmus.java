/*
 * Defines a DamageSpell projectile that strips the held main-hand item from a living target. Every
 * tick it draws a 3×3×3 cube of motionless dust particles around itself before running the parent
 * tick. On an entity hit, the side where f_46443_ is true draws a short particle streak along the
 * velocity. The other side passes the target's main-hand stack to m_19983_ and then empties that
 * slot. Any hit removes the projectile on the side where f_46443_ is false.
 */
package com.galsato.harrypotter.spells.expelliarmus;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Expelliarmus extends DamageSpell { 


	 public Expelliarmus(EntityType<? extends Expelliarmus> type, Level world) {
	        super(type, world);
	    }
	    
	    
	    public Expelliarmus(Level world, LivingEntity casterEntity, double ownerX, double ownerY, double ownerZ) {
	        super(Registrations.EXPELLIARMUS.get(), casterEntity, ownerX, ownerY, ownerZ, world);
	    }
	    
	    
	    
	    @Override
	    public boolean m_6060_() {
	    	this.m_7311_(0);
			return false;
		}
	    
	      @Override
		    public void m_8119_() {
		    	  // Adding the velocity here and subtracting it again in the call below cancels
		    	  // out, so the cube is centred on the projectile's current position.
		    	  Vec3 vec3 = this.m_20184_();
		          double d0 = this.m_20185_() + vec3.f_82479_;
		          double d1 = this.m_20186_() + vec3.f_82480_;
		          double d2 = this.m_20189_() + vec3.f_82481_;
		          
		          // With all three multipliers at 0, every particle gets zero velocity and stays
		          // where it was drawn.
		          double mx = 0;
	    	      double my = 0;
	    		  double mz = 0;
		          
		          // Each loop takes -1, 0 and 1, so 27 particles are drawn per tick at offsets of
		          // -0.1, 0 and 0.1 on each axis, with the whole cube raised by 0.15.
		          for (float x = -1; x < 2; x++) {    
			          for (float y = -1; y < 2; y++) {      
					        for (float z = -1; z < 2; z++) {      
		          this.f_19853_.m_7106_(this.m_5967_(),
		                  d0 - vec3.f_82479_ + (x / 10f),
		                  0.15F + d1 - vec3.f_82480_ + (y / 10f),
		                  d2 - vec3.f_82481_ + (z / 10f),
		                  vec3.f_82479_ * mx, vec3.f_82480_ * my, vec3.f_82481_ * mz);
					}
			}
		}
		    	// The particles are drawn before the parent tick runs, so they use this tick's
		    	// position and velocity from before the parent updates them.
		    	super.m_8119_();
		    	
		    }
	    
	    public Expelliarmus(Level world, double ownerX, double ownerY, double ownerZ, double offsetX, double offsetY, double offsetZ) {
	        super(Registrations.EXPELLIARMUS.get(), ownerX, ownerY, ownerZ, offsetX, offsetY, offsetZ, world);
	    }

	   
	    @Override
	    protected void m_8060_(BlockHitResult result) {
	    	super.m_8060_(result);

	    }
	    
	    @Override
	    protected void m_5790_(EntityHitResult result) {
	    	super.m_5790_(result);
	    	//Particle
	        if (this.f_19853_.f_46443_) {
	            Vec3 vec3 = this.m_20184_();
	            // The start points sit one velocity step ahead, and the loop then walks back by 0
	            // to 0.45 of that step in ten increments of 0.05.
	            double d0 = this.m_20185_() + vec3.f_82479_;
	            double d1 = this.m_20186_() + vec3.f_82480_;
	            double d2 = this.m_20189_() + vec3.f_82481_;
	            for (int i = 0; i < 10; ++i) {
	                float f3 = (float)i * 0.05F;
	                this.f_19853_.m_7106_(this.m_5967_(),
	                        d0 - vec3.f_82479_ * (double)f3,
	                        d1 - vec3.f_82480_ * (double)f3,
	                        d2 - vec3.f_82481_ * (double)f3,
	                        vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
	            }


	        }
	        if(!this.f_19853_.f_46443_) {
	            if(result.m_82443_() instanceof LivingEntity) {  
	            	
	            		LivingEntity target = (LivingEntity)result.m_82443_();
	            		// A target with an empty main hand is skipped, so nothing is passed to
	            		// m_19983_ and the slot is not rewritten.
	            		if(!target.m_21205_().m_41619_()) {
	            		
	            			// The stack is passed to m_19983_ before the slot is overwritten. Both
	            			// lines call m_21205_ again, so clearing first would make the m_19983_
	            			// call receive the empty stack instead.
	            			target.m_19983_(target.m_21205_());
	            			target.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
	            		}
				}  
	        }
	       
	    }
	    
		@Override
		public float m_213856_() {
			return 1.0f;
		}

		@Override
		protected ParticleOptions m_5967_() {
		    // The hex value is turned into a Vector3f through m_82501_ and m_252839_, and the dust
		    // is drawn at size 1.
		    Vector3f particleColor = Vec3.m_82501_(0xB5120C).m_252839_();
			return new DustParticleOptions(particleColor, 1F);
		
		}
		
		
		@Override
		protected void m_6532_(HitResult result) {
			super.m_6532_(result);
			// The projectile is removed only where f_46443_ is false, and only after the super
			// call and the entity-hit handling have run.
			if(!this.f_19853_.f_46443_) {
				this.m_146870_();
			}
			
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

/*
 * Defines a fire projectile that circles the block position of its owner. Each tick it refreshes
 * that anchor and may re-roll its height and ring size. It then steers through moveGoal toward a
 * point that selectNext places on a ring around the anchor. It calls m_146870_ on itself when the
 * owner is null, when its age passes 600, or on a block hit. It also does so on an entity hit
 * unless the struck entity is the owner, or a BroomStick whose m_146895_ is the owner. angle,
 * distance, height and anchorPoint are shared between the tick and selectNext. Block hits may
 * place fire, and entity hits deal damage scaled by the owner's PlayerStats spell level.
 */
package com.galsato.harrypotter.spells.fire_storm;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.joml.Vector3f;

public class FireStorm extends Projectile {
 /**
  * Ring angle in degrees, starting at 0; only selectNext changes it, by clockwise * 15 per call.
  */
 private float angle;
/**
 * Ring size factor that selectNext scales by 0.05, so the starting 6 gives 0.3. The tick's
 * 1-in-200 roll changes it.
 */
private float distance;
private float height;
/**
 * Sign of the angle step; every path in this class sets it to -1.
 */
private float clockwise;
/**
 * Overwritten from the owner's m_20183_ in each tick and in each selectNext call before it is
 * read.
 */
BlockPos anchorPoint = BlockPos.f_121853_;
Vec3 moveTargetPoint = Vec3.f_82478_;
	
	public FireStorm(EntityType<? extends FireStorm> type, Level worldIn) {
		super(type, worldIn);
		distance = 6;
		height = 0.1f + (f_19796_.m_188501_() * 2.5f);
		clockwise = -1;
	
	}
	
	public FireStorm(Entity entity, Level worldIn) {
		super(Registrations.FIRE_STORM.get(), worldIn);
	
		
		this.m_5602_(entity);
		distance = 6;
		height = 0.1f + (f_19796_.m_188501_() * 2.5f);
		clockwise = -1;
		
	}
	


	@Override
	public boolean m_6060_() {
		
		// Passes 8 to m_7311_ and always reports true.
		this.m_7311_(8);
		return true;
	}

	protected float getInertia() {
		return 0.95F;
	}
	
	protected void m_8097_() {
		
	}
	@Override
	public void m_8119_() {
        if (this.m_20071_()) {
            this.m_146870_();
          }
        
		if(this.m_37282_() != null) {
			anchorPoint = this.m_37282_().m_20183_();
		}
		
		Entity entity = this.m_37282_();
		// && binds tighter than ||, so this block always runs where f_46443_ is true. Otherwise it
		// runs only if the owner is null or not m_213877_, and m_46805_ holds for the current
		// block position.
		if (this.f_19853_.f_46443_ || (entity == null || !entity.m_213877_()) && this.f_19853_.m_46805_(this.m_20183_())) {
			if(this.shouldBurn()) {
	            this.m_20254_(1);
			}
	         HitResult hitresult = ProjectileUtil.m_37294_(this, (target) -> { return this.m_5603_(target); });
	         // Impact handling runs only for a non-MISS result whose Forge impact event was not
	         // cancelled, that is when onProjectileImpact returns false.
	         if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
	            this.m_6532_(hitresult);
	         }
	         this.m_20101_();
	         Vec3 vec3 = this.m_20184_();
	         // x, y and z are the position after one step of motion; the particles below sit a
	         // quarter of the motion back from it.
	         double x = this.m_20185_() + vec3.f_82479_;
	         double y = this.m_20186_() + vec3.f_82480_;
	         double z = this.m_20189_() + vec3.f_82481_;
	         ProjectileUtil.m_37284_(this, 0.2f);
	         if (this.m_20069_()) {
	            for(int i = 0; i < 4; ++i) {
	               this.f_19853_.m_7106_(ParticleTypes.f_123795_, x - vec3.f_82479_ * 0.25D, y - vec3.f_82480_ * 0.25D, z - vec3.f_82481_ * 0.25D, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
	            }
	         }

		  	
		}
		
		
		// On a 1-in-200 roll distance rises by 1 and resets to 0.1 once it is above 3. From the
		// starting 6, the first roll gives 7, which resets to 0.1. Later rolls give 1.1, 2.1 and
		// then 3.1, which resets again, so after the first roll distance stays among 0.1, 1.1 and
		// 2.1.
		if(f_19796_.m_188503_(200) == 0) {
			
			distance = distance + 1;
			if(distance > 3) {
				distance = 0.1f;
			}
		}
		// angle starts at 0, so height is re-rolled on every call until selectNext first moves
		// angle, and again at each full turn.
		if(angle % 360 == 0 ) {
			height = 0.1f + (f_19796_.m_188501_() * 2.5f);
			
		}
		
		// selectNext reads m_37282_() with no null check, so moveGoal is only called when the
		// owner is present.
		if(this.m_37282_() != null) {
			moveGoal();

		}
		else {
			
			this.m_146870_();
		}
		if(!this.f_19853_.f_46443_) {
			// Past an age of 600 the storm ends even with an owner; this is checked only where
			// f_46443_ is false.
			if(f_19797_ > 600) {
				this.m_146870_();
			}
		}
		
		
		super.m_8119_();
	}
	
	public void moveGoal() {
	
         // speed is local and starts at 0.1 on every call, so nothing carries over between ticks.
         float speed = 0.1F;
         double d0 = this.moveTargetPoint.f_82479_ - this.m_20185_();
         double d1 = this.moveTargetPoint.f_82480_ - this.m_20186_();
         double d2 = this.moveTargetPoint.f_82481_ - this.m_20189_();
         // d3 is the horizontal distance to moveTargetPoint. At 1.0E-5 or below, the whole step is
         // skipped, including selectNext, so angle does not advance that tick.
         double d3 = Math.sqrt(d0 * d0 + d2 * d2);
         if (Math.abs(d3) > (double)1.0E-5F) {
            // d4 shrinks the horizontal offset by the vertical gap: with d1 = 1 and d3 = 2, d4 = 1
            // - 0.7 / 2 = 0.65. When |d1| * 0.7 exceeds d3, d4 turns negative and flips the sign
            // of d0 and d2.
            double d4 = 1.0D - Math.abs(d1 * (double)0.7F) / d3;
            d0 = d0 * d4;
            d2 = d2 * d4;
            d3 = Math.sqrt(d0 * d0 + d2 * d2);
            double d5 = Math.sqrt(d0 * d0 + d2 * d2 + d1 * d1);
            float f = this.m_146908_();
            float f1 = (float)Mth.m_14136_(d2, d0);
            float f2 = Mth.m_14177_(this.m_146908_() + 90.0F);
            float f3 = Mth.m_14177_(f1 * (180F / (float)Math.PI));
            this.m_146922_(Mth.m_14148_(f2, f3, 4.0F) - 90.0F);
            // Because speed is always 0.1 here, the step 0.005F * (1.8F / speed) works out to
            // 0.09. Which branch runs depends on whether the yaw just changed by less than 3
            // degrees.
            if (Mth.m_14145_(f, this.m_146908_()) < 3.0F) {
               speed = Mth.m_14121_(speed, 1.8F, 0.005F * (1.8F / speed));
            } else {
               speed = Mth.m_14121_(speed, 0.2F, 0.025F);
            }

            float f4 = (float)(-(Mth.m_14136_(-d1, d3) * (double)(180F / (float)Math.PI)));
            this.m_146926_(f4);
            float f5 = this.m_146908_() + 90.0F;
            // Each axis is weighted by its share of the full distance d5, so an axis with zero
            // offset gets zero velocity.
            double d6 = (double)(speed * Mth.m_14089_(f5 * ((float)Math.PI / 180F))) * Math.abs(d0 / d5);
            double d7 = (double)(speed * Mth.m_14031_(f5 * ((float)Math.PI / 180F))) * Math.abs(d2 / d5);
            double d8 = (double)(speed * Mth.m_14031_(f4 * ((float)Math.PI / 180F))) * Math.abs(d1 / d5);
            Vec3 vec3 = this.m_20184_();
            this.m_20256_(vec3.m_82549_((new Vec3(d6, d8, d7)).m_82546_(vec3).m_82490_(0.2D)));
            // selectNext runs before push is built, so push uses the newly advanced
            // moveTargetPoint and anchor.
            selectNext();
             
             // The push is the target's offset from the anchor, so the storm circles its owner
             // wherever that stands; the height is replaced by a fixed 0.2, whatever
             // moveTargetPoint's y is.
             Vec3 push = new Vec3(moveTargetPoint.f_82479_ - anchorPoint.m_123341_(), 0.2F, moveTargetPoint.f_82481_ - anchorPoint.m_123343_());
        
     		
     		this.m_19920_(0.4f, push);
     		this.m_6478_(MoverType.SELF, this.m_20184_());
           
         }

	}
	
	private void selectNext() {
	   anchorPoint = m_37282_().m_20183_();
	   // Each call turns angle by 15 degrees. With clockwise at -1 the value falls, and 24 calls
	   // make a full turn, which the tick's angle % 360 check sees.
	   angle += clockwise * 15f;
	   // The target is the anchor plus a horizontal offset of distance * 0.05 along angle, and a
	   // vertical offset of 0.05 + height. For example, distance 6 gives a horizontal factor of
	   // 0.3, and height 1.0 gives a y offset of 1.05.
	   moveTargetPoint = Vec3.m_82528_(anchorPoint).m_82520_((distance * Mth.m_14089_(angle * ((float)Math.PI / 180F))) * 0.05F, 0.05F + height, (distance * Mth.m_14031_(angle * ((float)Math.PI / 180F))) * 0.05F);
	}


	

	@Override
	protected void m_8060_(BlockHitResult result) {
		
		
		// Where f_46443_ is true, ten trail particles step back along the motion from the next
		// position, with ratio going from 0 to 0.45 in steps of 0.05.
		if (this.f_19853_.f_46443_) {
			Vec3 vec3d = this.m_20184_();
			double x = this.m_20185_() + vec3d.f_82479_;
			double y = this.m_20186_() + vec3d.f_82480_;
			double z = this.m_20189_() + vec3d.f_82481_;
			for (int i = 0; i < 10; i++) {
				float ratio = i * 0.05f;
				this.f_19853_.m_7106_(this.getTrailParticle(), x - vec3d.f_82479_ * ratio, y - vec3d.f_82480_ * ratio,
						z - vec3d.f_82481_ * ratio, vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
			}
		}
		if(!this.f_19853_.f_46443_) {
		      // blockpos is derived from the hit block and m_82434_. The fire block state is set
		      // there only when m_46859_ holds.
		      BlockPos blockpos = result.m_82425_().m_121945_(result.m_82434_());
		      if (this.f_19853_.m_46859_(blockpos)) {
		         this.f_19853_.m_46597_(blockpos, BaseFireBlock.m_49245_(this.f_19853_, blockpos));
		      }
		}
		super.m_8060_(result);
		// Every block hit ends the storm after the parent handler, but only where f_46443_ is
		// false.
		if(!this.f_19853_.f_46443_) {
		this.m_146870_();
		}
	  
	}

	protected boolean shouldBurn() {
		return true;
	  }
	
	@Override
	protected void m_5790_(EntityHitResult result) {
		// Hitting the owner does nothing at all. A BroomStick with a non-null m_146895_ is handled
		// only when that entity is not the owner, so the owner's own broom is ignored. A
		// BroomStick whose m_146895_ is null falls through to the else branch.
		if (result.m_82443_() != this.m_37282_()) {
			
			if(result.m_82443_() instanceof BroomStick && result.m_82443_().m_146895_() != null) {
				if(result.m_82443_().m_146895_() != this.m_37282_()) {
					super.m_5790_(result);
					
					if(!this.f_19853_.f_46443_) {
			               Entity entity = result.m_82443_();
			                Entity owner = this.m_37282_();
			                if(this.m_37282_() != null && this.m_37282_() instanceof LivingEntity) {
			                	
			                	owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
			                		// Index 24 picks this spell's level from getSpellsLevel().
			                		// spellCooldownOrDamage is called with true and its result is
			                		// used as the damage. Damage applies only when the owner
			                		// carries the capability.
			                		int id = 24;
			                        int spelllevel = playerStats.getSpellsLevel()[id];
			                        
			                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, true);
			                       
			                        entity.m_6469_(
			                                new IndirectEntityDamageSource("onFire", owner, owner).m_19366_(), damage);
			                		
			                	});
			                }
			                // These two calls run whether or not the capability is present.
			                entity.m_20254_(8);
			                if (owner instanceof LivingEntity) {
			                	this.m_19970_((LivingEntity) owner, entity);
		                }
					}
		
					if(!this.f_19853_.f_46443_) {
						this.m_146870_();
						}
				}
			}
			
			
			else {
				super.m_5790_(result);
				if(!this.f_19853_.f_46443_) {
	               Entity entity = result.m_82443_();
	                Entity owner = this.m_37282_();
	                if(this.m_37282_() != null && this.m_37282_() instanceof LivingEntity) {
	                	
	                	owner.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(playerStats -> {
	                		int id = 24;
	                        int spelllevel = playerStats.getSpellsLevel()[id];
	                        
	                        float damage = HarryPotterMod.spellCooldownOrDamage(id, spelllevel, true);
	                       
	                        entity.m_6469_(
	                                new IndirectEntityDamageSource("onFire", owner, owner).m_19366_(), damage);
	                		
	                	});
	                }
	                entity.m_20254_(8);
	                if (owner instanceof LivingEntity) {
	                	this.m_19970_((LivingEntity) owner, entity);
                }
			}

			// Only the else branch reaches this point; the broom branch ends the storm through its
			// own inner check.
			if(!this.f_19853_.f_46443_) {
			this.m_146870_();
			}
		}
		}
	}

	

	@Override
	public float m_213856_() {
		
		return 1.0F;
	}

	protected ParticleOptions getTrailParticle() {
		// The trail dust colour comes from a packed integer with scale 1.0.
		Vector3f particleColor = Vec3.m_82501_(16080194).m_252839_();
		return new DustParticleOptions(particleColor, 1.0F);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
	
	
	}

	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Returns false for every source and amount and changes no state.
		return false;
	}
	
	/**
	 * The five float parameters are never read. With an owner present, distance, height and
	 * clockwise are reset and selectNext picks a target at once. Here height is 0.5 plus m_188501_
	 * times 5, a wider spread than the 2.5 used by the constructors.
	 */
	public void moveAroundOwner(Entity owner, float yaw, float pitch, float f, float f1, float f2) {
		if (this.m_37282_() != null) {
			distance = 6;
			height = 0.5f + (f_19796_.m_188501_() * 5f);
			clockwise = -1;
			this.selectNext();
		}
		
		
	}
}

/*
 * Defines a spell projectile built on NormalBallTypeSpell that turns into a PatronusDeer when it
 * hits anything. On the side where f_46443_ is true, the hit draws a short streak of dust
 * particles back along the projectile's velocity. On the other side, it spawns the deer one block
 * above the hit position with a random facing, then removes itself. Entity and block hits add
 * nothing beyond the super calls, and m_6060_ clears a counter on each query.
 */
package com.galsato.harrypotter.spells.expecto_patronum;

import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.NormalBallTypeSpell;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ExpectoPatronum extends NormalBallTypeSpell {	
      
	
    public ExpectoPatronum(EntityType<? extends ExpectoPatronum> type, Level world) {
        super(type, world);
    }
    
    
    public ExpectoPatronum(Level world, LivingEntity casterEntity, double ownerX, double ownerY, double ownerZ) {
        super(Registrations.EXPECTO_PATRONUM.get(), casterEntity, ownerX, ownerY, ownerZ, world);
    }
    
    @Override
    public boolean m_6060_() {
    	this.m_7311_(0);
		return false;
	}
    
    @Override
    public void m_8119_() {

        super.m_8119_();
    }
  
    
    public ExpectoPatronum(Level world, double ownerX, double ownerY, double ownerZ, double offsetX, double offsetY, double offsetZ) {
        super(Registrations.EXPECTO_PATRONUM.get(), ownerX, ownerY, ownerZ, offsetX, offsetY, offsetZ, world);
    }

   
    @Override
    protected void m_8060_(BlockHitResult result) {
    	super.m_8060_(result);

    }
    
    @Override
    protected void m_5790_(EntityHitResult result) {
    	super.m_5790_(result);

    }
    
	@Override
	public float m_213856_() {
		return 1.0f;
	}

	
	@Override
	protected ParticleOptions m_5967_() {
	    // The hex value is passed through m_82501_ and then m_252839_ to get the Vector3f colour,
	    // and the dust uses a size of 1.
	    Vector3f particleColor = Vec3.m_82501_(0xC0C0C0).m_252839_();
		return new DustParticleOptions(particleColor, 1F);
	
	}
	
	
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);

		//Particle
        if (this.f_19853_.f_46443_) {
            Vec3 vec3 = this.m_20184_();
            // Each start coordinate is position plus velocity, one step ahead of the projectile,
            // so the offsets below walk back toward the current position.
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;
            for (int i = 0; i < 10; ++i) {
                // The fraction grows by 0.05 per step, from 0 up to 0.45. At i = 9 the x
                // coordinate is x + vx - 0.45·vx = x + 0.55·vx, so all ten particles lie between
                // the projectile and one step ahead.
                float f3 = (float)i * 0.05F;
                this.f_19853_.m_7106_(this.m_5967_(),
                        d0 - vec3.f_82479_ * (double)f3,
                        d1 - vec3.f_82480_ * (double)f3,
                        d2 - vec3.f_82481_ * (double)f3,
                        vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
            }


        }
        if(!this.f_19853_.f_46443_) {
        	PatronusDeer patronusDeer = Registrations.PATRONUS_DEER.get().m_20615_(this.f_19853_);
        	// The deer copies the projectile's coordinates before m_146870_ runs. It is placed one
        	// block higher, with yaw set to a random fraction from m_188501_ times 360 and pitch
        	// 0.
        	patronusDeer.m_7678_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), this.f_19796_.m_188501_() * 360, 0);
			// The deer is added to the level before the projectile is removed; both steps run only
			// where f_46443_ is false.
			this.f_19853_.m_7967_(patronusDeer);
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

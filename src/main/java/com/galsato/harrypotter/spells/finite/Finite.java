/*
 * Extends DamageSpell with a projectile that cancels other spell entities. Every tick it spawns a
 * 3×3×3 cube of dust particles at its position and scans a 4-block box around itself. It calls
 * m_146870_ on itself and on each listed entity of the six checked spell classes, then runs the
 * parent tick. A direct entity hit applies the same class test to the struck entity, and m_6532_
 * ends the projectile itself on any hit result.
 */
package com.galsato.harrypotter.spells.finite;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.DamageSpell;
import com.galsato.harrypotter.spells.NormalBallTypeSpell;
import com.galsato.harrypotter.spells.accio.PullSpell;
import com.galsato.harrypotter.spells.aqua_eructo.WaterSpell;
import com.galsato.harrypotter.spells.glacius.IceEntity;
import com.galsato.harrypotter.spells.mobilicorpus.BodyMoverEntity;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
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

public class Finite extends DamageSpell {
	



	
	public Finite(EntityType<? extends Finite> type, Level worldIn) {
		super(type, worldIn);
	}
	
	public Finite(Level worldIn, LivingEntity shooter, double accelX,double accelY,double accelZ) {
		
		super(Registrations.FINITE.get(), shooter, accelX, accelY, accelZ, worldIn);
		
		
	}


	@Override
	public boolean m_6060_() {

		// Passes 0 to m_7311_ and always reports false.
		this.m_7311_(0);
		return false;
	}
	

	public void m_8119_() {
		

		Vec3 vec3d = this.m_20184_();
		

		
		double x = this.m_20185_() + vec3d.f_82479_;

		double y =this.m_20186_() + vec3d.f_82480_;
		double z = this.m_20189_() + vec3d.f_82481_;

		// i, j and k each take -1, 0 and 1, so 27 particles sit on a grid with 0.1 spacing; i = -1
		// gives an x offset of -0.1. Adding the motion and then subtracting it again puts the
		// centre at the current position, 0.15 higher. Multiplying the motion by 0 gives every
		// particle zero velocity.
		for (float i = -1; i < 2; i++) {
			for (float j = -1; j < 2; j++) {
				for (float k = -1; k < 2; k++) {
					this.f_19853_.m_7106_(this.m_5967_(), x - vec3d.f_82479_ + i / 10, 0.15F + y - vec3d.f_82480_ + j / 10, z -vec3d.f_82481_ + k / 10, vec3d.f_82479_ * 0, vec3d.f_82480_ * 0, vec3d.f_82481_ * 0);

				}	
			}
		}
		// The box reaches 2 blocks each way from the current position, 4 in all. The first
		// argument keeps this entity out of the list, and only entities passing Entity::m_6084_
		// are returned.
		List<Entity> entityList = this.f_19853_.m_6249_(this,
				new AABB(this.m_20185_() - 2.,this.m_20186_() - 2.,this.m_20189_() - 2., this.m_20185_() + 2.,this.m_20186_() + 2.,this.m_20189_() + 2.),
				Entity::m_6084_
				);

		for (Entity entity : entityList) {
			// Finite is itself a DamageSpell, so two of these within range end each other. The
			// loop goes on after a match, so every matching entity in the box gets m_146870_.
			// Unlike m_5790_, this check has no f_46443_ test.
			if (entity instanceof PullSpell || entity instanceof DamageSpell ||entity instanceof WaterSpell || entity instanceof NormalBallTypeSpell ||entity instanceof IceEntity || entity instanceof BodyMoverEntity) {
				this.f_19853_.m_7106_(ParticleTypes.f_123813_, x - vec3d.f_82479_, 0.15F + y - vec3d.f_82480_, z -vec3d.f_82481_, vec3d.f_82479_ * 0, vec3d.f_82480_ * 0, vec3d.f_82481_ * 0);
				entity.m_146870_();
				this.m_146870_();
			}
		}
		
		super.m_8119_();
	}


	
	

	public Finite(Level worldIn, double x,double y ,double z, double accelX, double accelY, double accelZ){
		super(Registrations.FINITE.get(),x, y, z, accelX, accelY, accelZ,worldIn);

		
	}
	
	
	@Override
	protected void m_8060_(BlockHitResult result) {
		
		super.m_8060_(result);
		}

	@Override
	protected void m_5790_(EntityHitResult result) {
		
		super.m_5790_(result);
		// The struck spell is ended only where f_46443_ is false, but the particle below is
		// spawned either way.
		if(!this.f_19853_.f_46443_) {
			if(result.m_82443_() instanceof PullSpell || result.m_82443_() instanceof DamageSpell || result.m_82443_() instanceof WaterSpell || result.m_82443_() instanceof NormalBallTypeSpell || result.m_82443_() instanceof IceEntity || result.m_82443_() instanceof BodyMoverEntity) {
				result.m_82443_().m_146870_();
			}
		}
		Vec3 vec3d = this.m_20184_();
		
		
		double x = this.m_20185_() + vec3d.f_82479_;

		double y =this.m_20186_() + vec3d.f_82480_;
		double z = this.m_20189_() + vec3d.f_82481_;
		this.f_19853_.m_7106_(ParticleTypes.f_123813_, x - vec3d.f_82479_, 0.15F + y - vec3d.f_82480_, z -vec3d.f_82481_, vec3d.f_82479_ * 0, vec3d.f_82480_ * 0, vec3d.f_82481_ * 0);
		
		}

	@Override
	public float m_213856_() {
		
		return 1.0F;
	}

	protected ParticleOptions m_5967_() {
		// The dust colour comes from a packed integer with scale 1.0; m_8119_ uses it for its
		// particle cube.
		Vector3f particleColor = Vec3.m_82501_(11866636).m_252839_();
		return new DustParticleOptions(particleColor, 1.0F);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		
		if (!this.f_19853_.f_46443_) {
			// Any hit result, block or entity, ends this projectile after the parent has handled
			// it, but only where f_46443_ is false.
			m_146870_();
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

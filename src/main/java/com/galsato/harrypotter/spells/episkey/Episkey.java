/*
 * Defines a spell projectile built on PullSpell. On each hit, it removes itself on the side where
 * f_46443_ is false. It then, on both sides, sets the velocity and the m_20242_ flag of loose item
 * entities near its box. An entity hit also passes the value from
 * HarryPotterMod.spellCooldownOrDamage to m_5634_ on a living target. Its trail particle is built
 * from the block state found just below the projectile, and m_6060_ zeroes a counter each time it
 * is asked.
 */
package com.galsato.harrypotter.spells.episkey;

import java.util.List;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.accio.PullSpell;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Episkey extends PullSpell {		
	

   
    public Episkey(EntityType<? extends Episkey> type, Level world) {
        super(type, world);
    }
    
    
    public Episkey(Level world, LivingEntity casterEntity, double ownerX, double ownerY, double ownerZ) {
        super(Registrations.EPISKEY.get(), casterEntity, ownerX, ownerY, ownerZ, world);
    }
    
    @Override
    public boolean m_6060_() {
    	// Each call passes 0 to m_7311_ before answering, so the query also resets that counter
    	// every time it is made.
    	this.m_7311_(0);
		return false;
	}
    
    @Override
    public void m_8119_() {

        super.m_8119_();
    }
   
    
    public Episkey(Level world, double ownerX, double ownerY, double ownerZ, double offsetX, double offsetY, double offsetZ) {
        super(Registrations.EPISKEY.get(), ownerX, ownerY, ownerZ, offsetX, offsetY, offsetZ, world);
    }

   
    @Override
    protected void m_8060_(BlockHitResult result) {
    	super.m_8060_(result);

    }
    
    @Override
    protected void m_5790_(EntityHitResult result) {
    	super.m_5790_(result);

    	// The target change runs only where f_46443_ is false; on the other side this override
    	// does nothing beyond the super call.
    	if(!this.f_19853_.f_46443_) { 
    		
    		if(result.m_82443_() instanceof LivingEntity) {

    			LivingEntity target = (LivingEntity) result.m_82443_();
    			
    			// Whatever spellCooldownOrDamage(20, 1, true) returns is handed to m_5634_
    			// unchanged, with no scaling here.
    			target.m_5634_(HarryPotterMod.spellCooldownOrDamage(20, 1, true));
    		}
    	}
    }
    
	@Override
	public float m_213856_() {
		return 1.0f;
	}

	@Override
	protected ParticleOptions m_5967_() {
		int i = Mth.m_14107_(this.m_20185_());
		// The height is lowered by 0.2 before conversion, so the sampled block sits under the
		// projectile rather than at its centre; at a height of 64.1 the value converted is 63.9.
		int j = Mth.m_14107_(this.m_20186_() - (double)0.2F);
		int k = Mth.m_14107_(this.m_20189_());
		BlockPos pos = new BlockPos(i,j,k);
		BlockState blockstate = this.f_19853_.m_8055_(pos);
		return new BlockParticleOption(ParticleTypes.f_123794_, blockstate);
	}
	
	
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if(!this.f_19853_.f_46443_) {
			// Only the removal is guarded by f_46443_; the item scan below is outside the guard
			// and so runs on both sides.
			this.m_146870_();
		}
		//Entity item
		  List<ItemEntity> allEntities = this.f_19853_.m_45976_(ItemEntity.class, this.m_20191_().m_82377_(2D, 2D, 2D));
	        
	        for (ItemEntity itemE : allEntities) {   
	        	System.out.println(itemE);
	        	// Items flagged by m_213877_, items with an empty stack, and items for which
	        	// m_32063_ is true are all skipped, so only live, non-empty items get the new
	        	// velocity.
	        	if(!itemE.m_213877_()) {
	                    if(!itemE.m_32055_().m_41619_() && !itemE.m_32063_()) {
	                        // Give it some vertical restitution
	                        itemE.m_20334_(0, 0.1F, 0);

	                        // Let the item float
	                        itemE.m_20242_(true);
	                    }
	                }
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

/*
 * Defines a Spider subclass whose integer size, held in the ID_SIZE synced data, drives its
 * dimensions, two attribute base values, f_21364_ and a saved "Size" tag. setSize is the single
 * writer of that size and then refreshes the dependent state. m_6518_ picks a random size and
 * resets health, m_7378_ restores the size from the tag without a reset, and m_7350_ reacts when
 * the synced key changes. Successful attacks on living targets add a timed effect that depends on
 * difficulty, and m_8099_ registers the goals, including two nested goal classes.
 */
package com.galsato.harrypotter.mobs.acromantula;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Acromantula extends Spider {
   /*
    A spider with a synced "size", handled like the size of a slime.
	*/

	public static final int MIN_SIZE = 1;
    public static final int MAX_SIZE = 10;
    
    public Acromantula(EntityType<? extends Acromantula> type, Level level)
    {
           super(type,level);
    	   // Starting value only; setSize later overwrites f_21364_ with the stored size.
    	   this.f_21364_=10;
    }

    
    
  	@Override
	public boolean m_6149_() {
		
		return true;
	}
    
    
	/**
	 * The default for this key is defined in m_8097_, so getSize returns MIN_SIZE until setSize
	 * runs.
	 */
	private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(Acromantula.class, EntityDataSerializers.f_135028_);

    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, MIN_SIZE);
    }


    /**
     * Recomputes the dimensions while keeping the entity at its position.
     */
    public void m_6210_() {
        // These three values are read before super.m_6210_ and passed back through m_6034_
        // afterwards, so any change the super call makes to them is undone.
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // The scale grows linearly with size: size 1 gives 0.3, size 10 gives 0.75, size 15 gives
        // exactly 1.0 and size 39 gives 2.2 times the base dimensions.
        return super.m_6972_(pose).m_20388_(0.05F * this.getSize() + 0.25F);
    }

    /**
     * Sets the spider size.
     */
    protected void setSize(int size, boolean resetHealth)
    {
        // The raw size passes through Mth.m_14045_ with MIN_SIZE and 127 before it is stored and
        // used below.
        int i = Mth.m_14045_(size, MIN_SIZE, 127);
        this.f_19804_.m_135381_(ID_SIZE, Integer.valueOf(i));
        this.m_20090_();
        this.m_6210_();
        // The base for f_22276_ is 5 plus the size, so size 10 yields 15.0, the same value
        // createAttributes gives.
        this.m_21051_(Attributes.f_22276_).m_22100_((double)(5.0F + (float)i));
        // (i) / 5 is integer division before the float cast, so sizes 1 to 4 give 1.0, sizes 5 to
        // 9 give 2.0 and size 39 gives 8.0.
        this.m_21051_(Attributes.f_22281_).m_22100_((double)(1.0F +(float)( (i) / 5)));
        // Spawning passes true and loading passes false, so saved health is not replaced when the
        // entity is read back.
        if (resetHealth) {
            this.m_21153_(this.m_21233_());
        }
        this.m_21530_();
        this.f_21364_ = i;
    }

    public int getSize()
    {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        // Written as size minus one and read back plus one in m_7378_, so size 7 is stored as 6
        // and restored as 7.
        compound.m_128405_("Size", this.getSize() - 1);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void m_7378_(CompoundTag compound)
    {
        // The size is set before super.m_7378_ runs.
        this.setSize(compound.m_128451_("Size") + 1, false);
        super.m_7378_(compound);
    }

    /**
     * Checks if the entity's current position is a valid location to spawn this entity.
     */
    protected boolean m_8028_()
    {
        return true;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // Only a change to ID_SIZE recomputes dimensions and copies f_20885_ into f_20883_; every
        // key is still forwarded to super.
        if (ID_SIZE.equals(key))
        {
            this.m_6210_();
			this.m_146922_(this.f_20885_);
            this.f_20883_=this.f_20885_;
        }

        super.m_7350_(key);
    }

    @Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn,
        DifficultyInstance difficultyIn,
        MobSpawnType reason,
        @Nullable
        SpawnGroupData spawnDataIn,
        @Nullable
        CompoundTag dataTag)
    {
        // The drawn value goes straight to setSize with a health reset, and spawnDataIn is
        // returned unchanged without calling super.
        int i = this.f_19796_.m_188503_(40);
        this.setSize(i, true);

        return spawnDataIn;
    }

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 15.0D)
				.m_22268_(Attributes.f_22279_, (double)0.3F);

}
	public boolean m_7327_(Entity entityIn) {
		if (super.m_7327_(entityIn))
        {
            if (entityIn instanceof LivingEntity)
            {
                // i counts seconds and the effect length is i * 20, so NORMAL gives 140 and HARD
                // gives 300; any other difficulty leaves i at 0 and adds no effect.
                int i = 0;

                if (this.f_19853_.m_46791_() == Difficulty.NORMAL)
                {
                    i = 7;
                }
                else if (this.f_19853_.m_46791_() == Difficulty.HARD)
                {
                    i = 15;
                }

                if (i > 0)
                {
                    ((LivingEntity)entityIn).m_147207_(new MobEffectInstance(MobEffects.f_19614_, i * 20, 0), this);
                }
            }

            // True whenever super succeeded, whether or not the target was a LivingEntity.
            return true;
        }
        else
        {
            return false;
        }
	}

    @Override
	protected float m_6431_(Pose pose,
			EntityDimensions dimensions) {

		// A fixed 0.45 ignores both pose and the size-scaled dimensions.
		return 0.45F;
	}
    
    static class SpiderAttackGoal extends MeleeAttackGoal {
        public SpiderAttackGoal(Spider spider) {
           super(spider, 1.0D, true);
        }
  
        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean m_8036_() {
           // Blocks starting the attack while f_25540_.m_20160_() is true.
           return super.m_8036_() && !this.f_25540_.m_20160_();
        }
  
        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        public boolean m_8045_() {
           return super.m_8045_();
        }
  
        protected double m_6639_(LivingEntity attackTarget) {
           // The value is 6 plus the target's m_20205_.
           return (double)(6.0F + attackTarget.m_20205_());
        }
     }
  
     static class SpiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        public SpiderTargetGoal(Spider spider, Class<T> classTarget) {
           super(spider, classTarget, true);
        }
  
        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        public boolean m_8036_() {
     
           return super.m_8036_();
        }
     }
  
     protected void m_8099_() {
        // Lower numbers are higher priority; priority 6 holds two goals.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(4, new Acromantula.SpiderAttackGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Retaliation through HurtByTargetGoal with m_26044_ ranks ahead of hunting players, then
        // iron golems.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(2, new Acromantula.SpiderTargetGoal<>(this, Player.class));
        this.f_21346_.m_25352_(3, new Acromantula.SpiderTargetGoal<>(this, IronGolem.class));
     }


    
}

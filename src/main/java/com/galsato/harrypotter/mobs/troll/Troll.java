/*
 * Defines a hostile melee mob whose synced data holds a color, set to 1 or 2 at spawn and kept in
 * NBT under "Color", plus a charging flag. Each attack starts a 10-tick animation counter on the
 * server, sends entity event 4 so clients start the same counter, and lifts the target. At spawn,
 * TwohandEffectsGroupData may give a lasting effect on HARD difficulty, and TrollAttackGoal drives
 * melee with a wide reach and a random chance to drop the target.
 */
package com.galsato.harrypotter.mobs.troll;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Troll extends Monster {
   private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Troll.class, EntityDataSerializers.f_135027_);
   /**
    * Saved as a byte by m_7380_, so only values from -128 to 127 come back unchanged on load;
    * spawning sets 1 or 2.
    */
   private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.m_135353_(Troll.class, EntityDataSerializers.f_135028_);
   private static final EntityDataAccessor<Boolean> DATA_IS_CHARGING = SynchedEntityData.m_135353_(Troll.class, EntityDataSerializers.f_135035_);

   /**
    * Not synced data: the server sets it in m_7327_, clients set it on event 4, and m_8119_ counts
    * it down to 0.
    */
   private int attackAnimationTick;

   public Troll(EntityType<? extends Troll> entityType, Level level) {
      super(entityType, level);
      this.f_21364_ = 15;
   }

   protected boolean m_8028_() {
      return true;
   }

   public boolean m_6149_() {
      return true;
   }

   @Override
   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      this.f_21345_.m_25352_(2, new Troll.TrollAttackGoal(this));
      this.f_21345_.m_25352_(3, new MoveTowardsTargetGoal(this, 1.0D, 100));
      this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
      this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
      // Revenge targeting comes first, then the nearest iron golem, then the nearest player; true
      // makes both of those require line of sight.
      this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, true));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true));

   }
   @Override
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
      this.f_19804_.m_135372_(DATA_COLOR, 1);
      this.f_19804_.m_135372_(DATA_IS_CHARGING, false);
   }

   public int getColor() {
      return this.f_19804_.m_135370_(DATA_COLOR);
   }
   public void setColor(int color) {
      this.f_19804_.m_135381_(DATA_COLOR, color);
   }

   @Override
   public void m_8119_() {
      super.m_8119_();
      if (!this.f_19853_.f_46443_) {
      }

      // From 10 the counter reaches 0 ten ticks later and then stays there.
      if (this.attackAnimationTick > 0) {
         --this.attackAnimationTick;
      }

   }

   @Override
   public void m_8107_() {
      super.m_8107_();
   }
   @Override
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128344_("Color", (byte)this.getColor());
   }

   @Override
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Type id 99 matches any numeric tag, so the byte written by m_7380_ is accepted and read
      // back as an int.
      if (tag.m_128425_("Color", 99)) {
         this.setColor(tag.m_128451_("Color"));
      }
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_()
              .m_22268_(Attributes.f_22276_, 80.0D)
              .m_22268_(Attributes.f_22277_, 60.0D)
              .m_22268_(Attributes.f_22279_, 0.3F)
              .m_22268_(Attributes.f_22281_, 25.0D)
              .m_22268_(Attributes.f_22278_, 1.0D);
   }

   protected float m_6121_() {
      return 1.0F;
   }

   @Override
   public MobType m_6336_() {
      // This type differs from the one PatronusDeer flings, so a troll is not pushed away by a
      // deer.
      return MobType.f_21640_;
   }

   @Override
   public boolean m_7327_(Entity target) {
      // The lift is added before super.m_7327_ runs, so it happens even when the parent attack
      // fails; e.g. a target falling at -0.08 ends up moving up at 0.32.
      this.attackAnimationTick = 10;
      this.f_19853_.m_7605_(this, (byte)4);
      target.m_20256_(target.m_20184_().m_82520_(0, 0.4f, 0));
      return super.m_7327_(target);
   }

   @Override
   public void m_7822_(byte eventId) {
      // Mirrors the server side of m_7327_ so both sides count down the same 10 ticks.
      if (eventId == 4) {
         this.attackAnimationTick = 10;
      } else {
         super.m_7822_(eventId);
      }

   }

   public int getAttackAnimationTick() {
      return this.attackAnimationTick;
   }

   public boolean isCharging() {
      return this.f_19804_.m_135370_(DATA_IS_CHARGING);
   }
   public void setCharging(boolean charging) {
      this.f_19804_.m_135381_(DATA_IS_CHARGING, charging);
   }

      public static class TwohandEffectsGroupData implements SpawnGroupData {
      public MobEffect effect;
      public void setRandomEffect(RandomSource random) {
         // Draws 0 to 4: 0 and 1 give the first effect (2 in 5), while 2, 3 and 4 each give one of
         // the others (1 in 5), so every draw sets an effect.
         int i = random.m_188503_(5);
         if (i <= 1) {
            this.effect = MobEffects.f_19596_;
         } else if (i <= 2) {
            this.effect = MobEffects.f_19600_;
         } else if (i <= 3) {
            this.effect = MobEffects.f_19605_;
         } else if (i <= 4) {
            this.effect = MobEffects.f_19609_;
         }
      }
   }

   @Override
   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
      SpawnGroupData spawnData = super.m_6518_(levelAccessor, difficulty, spawnType, groupData, tag);
         // When the parent hands back existing data, no new draw happens and whatever effect that
         // data holds is applied below.
         if(spawnData == null) {
            spawnData = new TwohandEffectsGroupData();
            // The chance is 0.1 times m_19057_; e.g. a multiplier of 0.5 gives 0.05, so about 1
            // such spawn in 20 draws an effect.
            if (levelAccessor.m_46791_() == Difficulty.HARD && levelAccessor.m_213780_().m_188501_() < 0.1F * difficulty.m_19057_()) {
               ((TwohandEffectsGroupData) spawnData).setRandomEffect(levelAccessor.m_213780_());
            }
         }
         if(spawnData instanceof TwohandEffectsGroupData) {
            MobEffect mobeffect = ((TwohandEffectsGroupData) spawnData).effect;
            if (mobeffect != null) {
               // Integer.MAX_VALUE is the largest int, so the effect never runs out in practice.
               this.m_7292_(new MobEffectInstance(mobeffect, Integer.MAX_VALUE));
            }
         }

      // nextInt(2) yields 0 or 1, so the color is 1 or 2, drawn from a new java.util.Random rather
      // than the level's random source.
      int rand = new Random().nextInt(2)+1;
      setColor(rand);
      this.m_21530_();
      return spawnData;
   }

   protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      return 0.65F;
   }

   static class TrollAttackGoal extends MeleeAttackGoal {
      public TrollAttackGoal(Troll troll) {
         // The true argument lets the goal keep pathing to a target it cannot see.
         super(troll, 1.0D, true);
      }

      @Override
      public boolean m_8036_() {
         // Cannot start while m_20160_ is true for the troll.
         return super.m_8036_() && !this.f_25540_.m_20160_();
      }

      @Override
      public boolean m_8045_() {
         // Each call has a 1 in 100 chance to clear the target and stop, so 100 calls in a row
         // keep it only about 37% of the time (0.99^100).
         if (this.f_25540_.m_217043_().m_188503_(100) == 0) {
            this.f_25540_.m_6710_(null);
            return false;
         } else {
            return super.m_8045_();
         }
      }

      protected double m_6639_(LivingEntity target) {
         // The parent compares this with the squared distance to the target: for a target 0.6 wide
         // it is 15.6, so hits land within about 3.95 blocks.
         return 15.0F + target.m_20205_();
      }
   }

}

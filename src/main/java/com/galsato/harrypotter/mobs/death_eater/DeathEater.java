/*
 * A hostile mob that carries a wand item from Registrations and attacks with five spell projectile
 * types: Sectumsempra, Depulso, Incendio, Confringo and Glacius, one chosen at random per cast.
 * Its state is three synchronized data entries (flags, color, charging) plus a plain
 * attackAnimationTick counter. Every attack path sets that counter to 10, event byte 4 mirrors it,
 * and m_8119_ counts it down. Spawn setup picks color 1 or 2, equips the wand and, on hard
 * difficulty, may attach an effect chosen by TwohandEffectsGroupData. The nested goal classes hold
 * a melee variant and a charge-then-fire spell loop that drives the charging flag.
 */
package com.galsato.harrypotter.mobs.death_eater;

import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.confringo.Confringo;
import com.galsato.harrypotter.spells.depulso.Depulso;
import com.galsato.harrypotter.spells.glacius.Glacius;
import com.galsato.harrypotter.spells.incendio.Incendio;
import com.galsato.harrypotter.spells.sectumsempra.Sectumsempra;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Melee and ranged paths both mark an attack the same way, setting attackAnimationTick and
 * broadcasting byte 4, so whoever reads the counter sees one kind of attack event.
 */
public class DeathEater extends Monster implements RangedAttackMob {

    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DeathEater.class, EntityDataSerializers.f_135027_);
    /**
     * Synchronized color value; spawn setup sets it to 1 or 2, and saved data restores it.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.m_135353_(DeathEater.class, EntityDataSerializers.f_135028_);
    /**
     * Synchronized flag written by ShootSpellsGoal: true while its chargeTime is above 10, false
     * when the goal stops.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_CHARGING = SynchedEntityData.m_135353_(DeathEater.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown set to 10 on each melee hit, spell cast or received event byte 4; m_8119_ lowers
     * it by one per call until 0, so it reads 0 ten calls after the last attack.
     */
    private int attackAnimationTick;

    public DeathEater(EntityType<? extends DeathEater> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 10;
    }

    @Override
    public boolean m_6149_() {
        return true;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    protected void m_8099_() {
        // Goals are added with numeric priorities where lower numbers win;
        // DeathEaterRangedAttackGoal at 2 outranks wandering at 5 and looking around at 6.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new DeathEaterRangedAttackGoal(this, 2.0D, 50, 70.0f));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // f_21346_ receives the target-picking goals: retaliation comes first at 1, iron golems
        // and villagers share 2, and players come last at 3.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are flags 0, color 1 and not charging; spawn setup and saved data overwrite the
        // color afterwards.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
        this.f_19804_.m_135372_(DATA_COLOR, 1);
        this.f_19804_.m_135372_(DATA_IS_CHARGING, false);
    }

    public int getColor() {
        return this.f_19804_.m_135370_(DATA_COLOR);
    }

    public void setColor(int clr) {
        this.f_19804_.m_135381_(DATA_COLOR, clr);
    }

    public void m_8119_() {
        super.m_8119_();
        // re-equip the wand every 100 ticks if the main hand is empty
        if (!this.f_19853_.f_46443_ && this.m_21205_().m_41619_() && f_19797_%100 == 0)
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Registrations.APPRENTICE_WAND.get()));

        // Stops at 0 rather than going negative, so getAttackAnimationTick stays within 0 to 10.
        if (attackAnimationTick>0)
            attackAnimationTick--;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    /**
     * The color is narrowed to a byte, so only values from -128 to 127 survive a save unchanged;
     * spawn only ever sets 1 or 2.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128344_("Color", (byte)this.getColor());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // If the check on "Color" fails, the color keeps its current value, which is the default 1
        // unless something already set it.
        if (compound.m_128425_("Color", 99)) {
            this.setColor(compound.m_128451_("Color"));
        }
    }

    /**
     * Starts from Monster.m_33035_() and overrides four attributes with 50, 100, 0.3 and 5.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50D)
                .m_22268_(Attributes.f_22277_, 100D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 5D);
    }

    @Override
    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12310_;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21643_;
    }

    /**
     * Marks the attack before delegating: the counter is set to 10 here, and byte 4 is sent
     * through f_19853_.m_7605_ so that m_7822_, which reacts to byte 4, sets the same counter
     * where the event arrives. The return value is whatever super reports.
     */
    @Override
    public boolean m_7327_(Entity entityIn) {
        this.attackAnimationTick = 10;
        this.f_19853_.m_7605_(this, (byte)4);
        return super.m_7327_(entityIn);
    }

    /**
     * Byte 4 comes from the melee and spell paths; it only sets the counter to 10 and runs no
     * attack. Every other id goes to super unchanged.
     */
    public void m_7822_(byte id) {
        if (id == 4) {
            this.attackAnimationTick = 10;
        } else {
            super.m_7822_(id);
        }
    }

    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }

    /**
     * Backed by the synchronized entry; in the shown code, ShootSpellsGoal is the only writer
     * through setCharging.
     */
    public boolean isCharging() {
        return this.f_19804_.m_135370_(DATA_IS_CHARGING);
    }

    public void setCharging(boolean charging) {
        this.f_19804_.m_135381_(DATA_IS_CHARGING, charging);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        if (spawnDataIn == null) {
            spawnDataIn = new DeathEater.TwohandEffectsGroupData();
            if (worldIn.m_46791_() == Difficulty.HARD && worldIn.m_213780_().m_188501_() < 0.1F * difficultyIn.m_19057_()) {
                ((DeathEater.TwohandEffectsGroupData)spawnDataIn).setRandomEffect(worldIn.m_213780_());
            }
        }

        // Group data of another type returned by super applies no effect. So does an instance
        // whose roll never ran, or one that left effect null.
        if (spawnDataIn instanceof DeathEater.TwohandEffectsGroupData) {
            MobEffect effect = ((DeathEater.TwohandEffectsGroupData)spawnDataIn).effect;
            if (effect != null) {
                // Integer.MAX_VALUE is the largest duration an int can hold.
                this.m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE));
            }
        }

        // nextInt(2) gives 0 or 1, so the color is 1 or 2. It is chosen on every spawn regardless
        // of the group data.
        Random random = new Random();
        int randomInt = random.nextInt(2)+1;
        this.setColor(randomInt);
        // The wand is equipped at spawn, so the first spell cast already has a non-empty main
        // hand.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Registrations.APPRENTICE_WAND.get()));
        m_21530_();

        return spawnDataIn;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 0.65F;
    }

    /**
     * Holds an optional effect chosen once during spawn setup; a new instance has effect null
     * until setRandomEffect assigns one.
     */
    public static class TwohandEffectsGroupData implements SpawnGroupData {
        public MobEffect effect;

        public TwohandEffectsGroupData() {
        }

        public void setRandomEffect(RandomSource randomSource) {
            // Any i at 1 or below, negatives included, picks f_19596_; 2, 3 and 4 pick one effect
            // each; a value above 4 leaves effect as it was. If i runs from 0 to 4, the first
            // effect covers two of the five values.
            int i = randomSource.m_188503_(5);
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

    static class DeathEaterAttackGoal extends MeleeAttackGoal {
        public DeathEaterAttackGoal(DeathEater deathEater) {
            super(deathEater, 1.0D, true);
        }

        /**
         * Refuses to start when the current target is another DeathEater; otherwise the base start
         * check decides.
         */
        public boolean m_8036_() {
            LivingEntity livingentity = this.f_25540_.m_5448_();
            if (livingentity != null && livingentity instanceof DeathEater) {
                return false;
            } else {
                return super.m_8036_();
            }
        }

        public boolean m_8045_() {
            return super.m_8045_();
        }

        /**
         * Reach grows with the target: 4 plus target.m_20205_(), so a value of 0.6 gives 4.6.
         */
        protected double m_6639_(LivingEntity attackTarget) {
            return (double)(4.0F + attackTarget.m_20205_());
        }
    }

    /**
     * f is 0 without effect f_19603_, otherwise m_19564_() + 1. Example: fallDistance 8,
     * multiplier 1 and no effect pass 3 to Mth.m_14167_. With m_19564_() equal to 1, f is 2 and
     * the value passed is 1. Falls shorter than 5 pass negative values.
     */
    protected int m_5639_(float fallDistance, float multiplier) {
        MobEffectInstance effectinstance = this.m_21124_(MobEffects.f_19603_);
        float f = effectinstance == null ? 0.0F : (float)(effectinstance.m_19564_() + 1);
        return Mth.m_14167_((fallDistance - 5.0F - f) * multiplier);
    }

    /**
     * Fires on a repeating cycle. chargeTime climbs while the target is in range and in view,
     * plays a cue at 10, fires at 20, then drops to -40, so the next shot needs 60 more counting
     * steps.
     */
    static class ShootSpellsGoal extends Goal {
        private final DeathEater deathEater;
        public int chargeTime;

        public ShootSpellsGoal(DeathEater deathEater) {
            this.deathEater = deathEater;
        }

        /**
         * Starts whenever a target exists; m_8056_ then resets the charge to 0.
         */
        public boolean m_8036_() {
            return this.deathEater.m_5448_() != null;
        }

        public void m_8056_() {
            this.chargeTime = 0;
        }

        /**
         * Clears the flag so a goal that stops mid-charge does not leave it set.
         */
        public void m_8041_() {
            this.deathEater.setCharging(false);
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity livingentity = this.deathEater.m_5448_();
            if (livingentity != null) {
                // Counts up only when m_20280_ to the mob is under 4096 and m_142582_ holds.
                // Otherwise a positive charge decays by one per call, while a negative cooldown
                // stays where it is.
                if (livingentity.m_20280_(this.deathEater) < 4096.0D && this.deathEater.m_142582_(livingentity)) {
                    Level level = this.deathEater.f_19853_;
                    ++this.chargeTime;
                    this.deathEater.m_20154_();
                    // Level event 1015 plays once per cycle at charge 10, unless m_20067_() is
                    // true.
                    if (this.chargeTime == 10&& !this.deathEater.m_20067_()) {
                        level.m_5898_(null, 1015, this.deathEater.m_20183_(), 0);
                    }



                    if (this.chargeTime == 20) {
                        // d2, d3 and d4 point to the target from a spot 4 units along vector3d and
                        // 0.5 above the mob's mid-height; each spell's constructor receives them.
                        Vec3 vector3d = this.deathEater.m_20252_(1.0F);
                        double d2 = livingentity.m_20185_() - (this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D);
                        double d3 = livingentity.m_20227_(0.5D) - (double)(0.5F + this.deathEater.m_20227_(0.5D));
                        double d4 = livingentity.m_20189_() - (this.deathEater.m_20189_() + vector3d.f_82481_ * 4.0D);
                        if (!this.deathEater.m_20067_()) {
                            level.m_5898_(null, 1016, this.deathEater.m_20183_(), 0);
                        }

                        // nextInt(5) gives 0 to 4 with equal chance, so each spell fires 20% of
                        // the time; 4 falls through to the Glacius branch.
                        Random random = new Random();
                        int randomInt = random.nextInt(5);
                        if (randomInt == 0) {
                            Sectumsempra sectumsempra = new Sectumsempra(level, this.deathEater, d2, d3, d4);
                            sectumsempra.m_6034_(this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D, this.deathEater.m_20227_(0.5D) + 0.5D, sectumsempra.m_20189_() + vector3d.f_82481_ * 4.0D);
                            level.m_7967_(sectumsempra);
                        } else if (randomInt == 1) {
                            Depulso depulso = new Depulso(level, this.deathEater, d2, d3, d4);
                            depulso.m_6034_(this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D, this.deathEater.m_20227_(0.5D) + 0.5D, depulso.m_20189_() + vector3d.f_82481_ * 4.0D);
                            level.m_7967_(depulso);
                        } else if (randomInt == 2) {
                            Incendio incendio = new Incendio(level, this.deathEater, d2, d3, d4);
                            incendio.m_6034_(this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D, this.deathEater.m_20227_(0.5D) + 0.5D, incendio.m_20189_() + vector3d.f_82481_ * 4.0D);
                            level.m_7967_(incendio);
                        } else if (randomInt == 3) {
                            Confringo confringo = new Confringo(level, this.deathEater, d2, d3, d4);
                            confringo.m_6034_(this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D, this.deathEater.m_20227_(0.5D) + 0.5D, confringo.m_20189_() + vector3d.f_82481_ * 4.0D);
                            level.m_7967_(confringo);
                        } else {
                            Glacius glacius = new Glacius(level, this.deathEater, d2, d3, d4);
                            glacius.m_6034_(this.deathEater.m_20185_() + vector3d.f_82479_ * 4.0D, this.deathEater.m_20227_(0.5D) + 0.5D, glacius.m_20189_() + vector3d.f_82481_ * 4.0D);
                            level.m_7967_(glacius);
                        }

                        // The negative reset is the cooldown. From -40 the count needs 60 steps to
                        // reach 20 again, and the charging flag stays false until the count passes
                        // 10.
                        this.chargeTime = -40;
                    }
                } else if (this.chargeTime > 0) {
                    --this.chargeTime;
                }

                // True only for charge values 11 through 20.
                this.deathEater.setCharging(this.chargeTime > 10);
            }
        }
    }

    /**
     * The ranged attack entry point. It marks the attack like the melee path (counter 10, byte 4),
     * then builds the aim offsets and spawns one random spell.
     */
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {

        // The spell aims at this.m_5448_(), not at the target parameter. No spell is cast
        // without a target, or when the main-hand stack's m_41619_() is true.
        LivingEntity livingentity = this.m_5448_();

        if(livingentity!=null && this.m_21205_().m_41619_()==false){

            this.attackAnimationTick = 10;
            this.f_19853_.m_7605_(this, (byte)4);

            // The aim offsets are measured from the point 4 units along vector3d, as in
            // ShootSpellsGoal, but the spell itself is placed only 1 unit along it.
            Vec3 vector3d = this.m_20252_(1.0F);
            double d2 = livingentity.m_20185_() - (this.m_20185_() + vector3d.f_82479_ * 4.0D);
            double d3 = livingentity.m_20227_(0.5D) - (double)(0.5F + this.m_20227_(0.5D));
            double d4 = livingentity.m_20189_() - (this.m_20189_() + vector3d.f_82481_ * 4.0D);

            // pick one of five spells at random
            Random random = new Random();
            // Each value 0 to 4 is equally likely, so each spell has a 20% chance; 4 lands in the
            // Glacius else branch.
            int randomInt = random.nextInt(5);

            if (randomInt == 0) {
                Sectumsempra sectumsempra = new Sectumsempra(f_19853_, this, d2, d3, d4);
                sectumsempra.m_6034_(this.m_20185_() + vector3d.f_82479_ * 1D, this.m_20227_(0.5D) + 0.5D, sectumsempra.m_20189_() + vector3d.f_82481_ * 1D);
                f_19853_.m_7967_(sectumsempra);
            } else if (randomInt == 1) {
                Depulso depulso = new Depulso(f_19853_, this, d2, d3, d4);
                depulso.m_6034_(this.m_20185_() + vector3d.f_82479_ * 1D, this.m_20227_(0.5D) + 0.5D, depulso.m_20189_() + vector3d.f_82481_ * 1D);
                f_19853_.m_7967_(depulso);
            } else if (randomInt == 2) {
                Incendio incendio = new Incendio(f_19853_, this, d2, d3, d4);
                incendio.m_6034_(this.m_20185_() + vector3d.f_82479_ * 1D, this.m_20227_(0.5D) + 0.5D, incendio.m_20189_() + vector3d.f_82481_ * 1D);
                f_19853_.m_7967_(incendio);
            } else if (randomInt == 3) {
                Confringo confringo = new Confringo(f_19853_, this, d2, d3, d4);
                confringo.m_6034_(this.m_20185_() + vector3d.f_82479_ * 1D, this.m_20227_(0.5D) + 0.5D, confringo.m_20189_() + vector3d.f_82481_ * 1D);
                f_19853_.m_7967_(confringo);
            } else {
                Glacius glacius = new Glacius(f_19853_, this, d2, d3, d4);
                glacius.m_6034_(this.m_20185_() + vector3d.f_82479_ * 1D, this.m_20227_(0.5D) + 0.5D, glacius.m_20189_() + vector3d.f_82481_ * 1D);
                f_19853_.m_7967_(glacius);
            }

        }

    }
}

/*
 * Defines an animal that, each tick, sets the velocity of nearby living entities of one mob type
 * so they fly back against their facing and upward, and that removes itself with a particle burst
 * on the server once its tick count passes 200. Its goals, attributes, step sound and offspring
 * are fixed here, while the data and save hooks only pass through to the parent.
 */
package com.galsato.harrypotter.mobs.patronus_deer;

import com.galsato.harrypotter.setup.Registrations;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class PatronusDeer extends Animal {

    public PatronusDeer(EntityType<? extends PatronusDeer> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating and DeerPanicGoal at speed 1.25 come
        // before breeding, following a parent, strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new DeerPanicGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Builds on Mob's base attribute set and overrides two values, 100 and 0.5.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.5D);
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first; the push below runs on both sides, while the vanish runs
        // only where f_46443_ is false, which is what lets the ServerLevel cast hold.
        super.m_8119_();
        // The box spans 10 blocks each way, e.g. a deer at (100, 64, 200) checks from (90, 54,
        // 190) to (110, 74, 210); the query leaves out the deer itself.
        List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_()-10, this.m_20186_()-10, this.m_20189_()-10, this.m_20185_()+10, this.m_20186_()+10, this.m_20189_()+10), (p) -> p.m_6084_());
        // Undead within range are flung backwards and upwards
        for(Entity e : list) {
            if(e instanceof LivingEntity) {
                if(((LivingEntity) e).m_6336_() == MobType.f_21641_) {
                    // The new velocity replaces the old one: an entity whose m_20154_ vector is
                    // (1, 0, 0) gets (-2, 1.5, 0).
                    e.m_20334_(-e.m_20154_().f_82479_*2, 1.5, -e.m_20154_().f_82481_*2);
                }
            }
        }

        // Vanishes after 200 ticks
        if(!this.f_19853_.f_46443_ && this.f_19797_>200) {
            // Random offsets of (r - 0.5) times the width spread the particle within half the
            // width either side. The x and z speeds 4 * (r - 0.5) fall between -2 and 2: with a
            // count of 0 the server sends them to the clients as the particle's speed.
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123759_, this.m_20185_()+ ((this.f_19796_.m_188501_() - 0.5D) * (double)this.m_20205_()) , this.m_20186_()+0.1D, this.m_20189_()+ (this.f_19796_.m_188501_() - 0.5D) * (double)this.m_20205_(), 0, 4*(this.f_19796_.m_188501_() - 0.5D), 0.5D, (this.f_19796_.m_188501_() - 0.5D)*4, 1.0D);
            // The check is a strict greater-than, so this first runs on tick 201, straight after
            // the burst is sent.
            this.m_146870_();
        }
    }

    /**
     * This and the overrides below add nothing to the parent: no synced fields or saved tags of
     * the deer's own.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    /**
     * Plays the same sound at volume 0.15 and pitch 1.0 for every step, whatever the block.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12035_, 0.15F, 1.0F);
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * The partner is ignored; the offspring always comes from the registered PATRONUS_DEER type.
     */
    public PatronusDeer getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return Registrations.PATRONUS_DEER.get().m_20615_(level);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return getBreedOffspring(level, mob);
    }
}

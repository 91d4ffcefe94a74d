/*
 * A rideable broom entity built on LivingEntity that a player mounts by interacting with it,
 * unless they hold Items.f_42656_. While it is ridden, the travel override copies the rider's
 * rotation and movement input. Where m_6109_() holds, it ramps speedx up to 100 while m_6113_() is
 * non-zero and back toward 0 otherwise. Each step broadcasts entity event 4 or 5 so that m_7822_
 * repeats it on the receiving copy. The broom ignores fall damage, keeps two hand and four armour
 * stacks that it saves and loads in slot order, and on death drops a BROOMSTICK_ITEM stack that
 * carries its custom name.
 */
package com.galsato.harrypotter.broomsticks;

import com.galsato.harrypotter.setup.Registrations;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BroomStick extends LivingEntity {
    /**
     * Sized to the slot indices used by m_6844_ and m_8061_; both lists start filled with
     * ItemStack.f_41583_.
     */
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2,ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /**
     * Speed step counter kept between 0 and 100 by the travel override, one step per call, and
     * mirrored through events 4 and 5.
     */
    public int speedx = 0;
    public BroomStick(EntityType<? extends BroomStick> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        {
            // Only spawns the drop when f_19853_.f_46443_ is false; the name is copied into a
            // "customnames" tag under "name", so a renamed broom keeps its name on the dropped
            // item.
            if (!this.f_19853_.f_46443_) {
                ItemStack itemstack = new ItemStack(Registrations.BROOMSTICK_ITEM.get());
                if (this.m_8077_()) {
                    itemstack.m_41698_("customnames").m_128359_("name",this.m_7770_().getString());
                }

                this.m_19983_(itemstack);
            }

            super.m_7472_(source, looting, recentlyHit);

        }
    }

    @Override
    public Iterable<ItemStack> m_6167_() {
        return handItems;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return armorItems;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Picks the list by slot type and the entry by the slot's index; any other slot type
        // yields ItemStack.f_41583_.
        switch(slot.m_20743_()) {
            case HAND:
                return this.handItems.get(slot.m_20749_());
            case ARMOR:
                return this.armorItems.get(slot.m_20749_());
            default:
                return ItemStack.f_41583_;
        }
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // m_181122_ is called with the new stack before it is stored; a slot type other than HAND
        // or ARMOR stores nothing.
        this.m_181122_(stack);
        switch(slot.m_20743_()) {
            case HAND:
                this.handItems.set(slot.m_20749_(), stack);
                break;
            case ARMOR:
                this.armorItems.set(slot.m_20749_(), stack);
        }

    }

    /**
     * Returning false for every fall means no fall damage is applied; m_5639_ below also returns 0
     * for any distance.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false; }

    @Override
    public int m_21256_() {
        return 0;
    }

    @Override
    public boolean m_21255_() {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public void m_8119_() {
        // m_183634_() runs before the parent's per-tick update on every call.
        m_183634_();
        super.m_8119_();
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);


        {
            // Empty stacks are written as empty compounds rather than skipped, so each list
            // position still matches its slot index when m_7378_ reads it back.
            ListTag listnbt = new ListTag();
            for (ItemStack itemstack : this.armorItems) {
                CompoundTag compoundnbt = new CompoundTag();
                if (!itemstack.m_41619_()) {
                    itemstack.m_41739_(compoundnbt);
                }

                listnbt.add(compoundnbt);
            }

            compound.m_128365_("ArmorItems", listnbt);
        }

        {
            ListTag listnbt = new ListTag();
            for (ItemStack itemstack1 : this.handItems) {
                CompoundTag compoundnbt1 = new CompoundTag();
                if (!itemstack1.m_41619_()) {
                    itemstack1.m_41739_(compoundnbt1);
                }

                listnbt.add(compoundnbt1);
            }

            compound.m_128365_("HandItems", listnbt);
        }
    }

    @Override
    public boolean m_7066_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each list is read only if the key holds a list; entries are taken by position, in the
        // same order the save loop wrote them.
        if (compound.m_128425_("ArmorItems", 9)) {
            ListTag listnbt = compound.m_128437_("ArmorItems", 10);

            for(int i = 0; i < this.armorItems.size(); ++i) {
                this.armorItems.set(i, ItemStack.m_41712_(listnbt.m_128728_(i)));
            }
        }

        if (compound.m_128425_("HandItems", 9)) {
            ListTag listnbt1 = compound.m_128437_("HandItems", 10);

            for(int j = 0; j < this.handItems.size(); ++j) {
                this.handItems.set(j, ItemStack.m_41712_(listnbt1.m_128728_(j)));
            }
        }
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
        // Fails when player.m_5833_() is true; when this.m_20160_() is true the parent handles it,
        // so mounting is only tried in the remaining case.
        if (player.m_5833_()) {
            return InteractionResult.FAIL;
        }
        if (this.m_20160_())
            return super.m_7111_(player,vec,hand);

        ItemStack itemstack = player.m_21205_();
        // Any main-hand stack other than Items.f_42656_, including an empty hand, mounts the
        // player; holding that item falls through to the parent.
        if(!itemstack.m_150930_(Items.f_42656_))
        {
            doPlayerRide(player);
            return InteractionResult.m_19078_(f_19853_.f_46443_);
        }
        return super.m_7111_(player,vec,hand);
    }

    protected void doPlayerRide(Player player) {
        // Mounting happens only when f_19853_.f_46443_ is false; the broom's two rotation values
        // are copied onto the player before m_20329_ so the rider starts aligned with it.
        if (!this.f_19853_.f_46443_) {
            player.m_146922_(this.m_146908_());
            player.m_146926_(this.m_146909_());
            player.m_20329_(this);
        }

    }

    @Override
    public void m_7822_(byte id) {
        // events 4 and 5 mirror the server-side speed change on the client
        if (id == 4)
            speedx+=1;
        else if (id == 5)
            speedx-=1;
        else
            super.m_7822_(id);
    }

    @Nullable
    @Override
    public Entity m_6688_()
    {
        return this.m_146895_();
    }

    @Override
    public double m_6048_() {
        return 0.25 ;
    }

    @Override
    public double m_6049_() {
        return super.m_6049_();
    }

    @Override
    protected int m_5639_(float fallDistance, float multiplier) {
        return 0;
    }

    public boolean canBeControlledByRider()
    {
        // The cast to LivingEntity in the travel override relies on this check having passed.
        return m_6688_() instanceof LivingEntity;
    }

    public void m_7023_(Vec3 travelVector) {
        if (this.m_6084_()) {
            if (this.m_20160_() && this.canBeControlledByRider()) {
                LivingEntity rider = (LivingEntity) this.m_6688_();
                this.m_146922_(rider.m_146908_());
                this.f_19859_ = this.m_146908_();
                this.m_146926_(rider.m_146909_());
                this.m_19915_(this.m_146908_(), this.m_146909_());
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.f_20883_;

                // Sideways input is halved; non-positive forward input is scaled by 0.25, so full
                // backward input of -1 becomes -0.25 while forward input keeps its size.
                float sideways = rider.f_20900_ * 0.5F;
                float forward = rider.f_20902_;
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                this.m_7910_(forward * 0.1F);

                // The speed ramp and flight only run where m_6109_() holds; each step is broadcast
                // so the client copy of speedx follows.
                if (m_6109_()) {
                    if(m_6113_() != 0){
                        if (speedx < 100) {
                            speedx+=1;
                            f_19853_.m_7605_(this, (byte) 4);
                        }
                    }else if (speedx > 0){
                        speedx-=1;
                        f_19853_.m_7605_(this, (byte) 5);
                    }
                    m_20242_(true);
                    // f_20887_ is read before the branch below resets it, so it holds the value
                    // from the previous call: with 0.1 the factor is 2, and a look component of
                    // 0.2 gives 0.4, capped to 0.3.
                    double lookY = Math.min(0.3f, rider.m_20154_().f_82480_ * (f_20887_ * 20));
                    double extraYSpeed=0;
                    if(m_6113_()!=0){
                        // Subtracting travelVector.f_82480_ cancels it in the vector built below,
                        // so the vertical input becomes exactly lookY + 0.3, e.g. 0.3 + 0.3 = 0.6
                        // at the cap.
                        extraYSpeed = lookY + 0.3f - travelVector.f_82480_;
                        f_20887_=0.1f;
                        m_7910_(0.1F);
                    }else {
                        // Without m_6113_() input, the previous f_20887_ is added to forward, then
                        // it drops to 0.01 for the next call.
                        forward += f_20887_;
                        f_20887_ = 0.01f;
                    }


                    super.m_7023_(new Vec3(sideways, travelVector.f_82480_+extraYSpeed, forward));
                }
                else{
                    // Only a Player rider triggers the reset: m_20242_(false) and a velocity of
                    // Vec3.f_82478_.
                    if (rider instanceof Player) {
                        m_20242_(false);
                        m_20256_(Vec3.f_82478_);
                    }
                }


                this.m_21043_(this, false);
                this.m_146872_();
            }
            else {
                // Without a controlling rider, f_20887_ goes back to 0.1 and the unmodified travel
                // vector is passed on.
                f_20887_=0.1f;
                super.m_7023_(travelVector);
            }
        }

        // Sets the f_22279_ base value back to 0 at the end of every call, alive or not, matching
        // the value createAttributes registers.
        this.m_21051_(Attributes.f_22279_).m_22100_(0);
    }

    /**
     * Starts from Mob.m_21552_() and sets f_22276_ to 1.0 and f_22279_ to 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22279_, 0);
    }
}

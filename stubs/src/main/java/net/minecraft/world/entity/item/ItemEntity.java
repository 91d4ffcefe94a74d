// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A stack on the ground: pick-up delay, gravity 0.04 unless no-gravity, drag, not pickable. */
public class ItemEntity extends Entity {
   private ItemStack item = ItemStack.f_41583_;
   private int pickupDelay;

   public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
      super(type, level);
   }

   public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
      this(EntityType.f_20461_, level);
      this.m_6034_(x, y, z);
      this.item = stack;
   }

   @Override
   protected void m_8097_() {
   }

   public ItemStack m_32055_() {
      return this.item;
   }

   public void m_32045_(ItemStack stack) {
      this.item = stack;
   }

   public boolean m_32063_() {
      return this.pickupDelay > 0;
   }

   public void m_32010_(int delay) {
      this.pickupDelay = delay;
   }

   public void m_32061_() {
      this.pickupDelay = 0;
   }

   @Override
   public void m_8119_() {
      // No age count, despawn or merging with nearby stacks, unlike the real entity.
      super.m_8119_();
      if (this.item.m_41619_()) {
         this.m_146870_();
         return;
      }
      if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
      if (!this.m_20068_()) this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
      this.m_6478_(MoverType.SELF, this.m_20184_());
      Vec3 v = this.m_20184_();
      // On ground the drag is fixed at 0.588; the real entity uses the friction of the block below
      // times 0.98.
      double f = this.m_20096_() ? 0.588 : 0.98;
      this.m_20334_(v.f_82479_ * f, v.f_82480_ * 0.98, v.f_82481_ * f);
   }

   @Override
   protected void m_7380_(CompoundTag tag) {
      tag.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
      tag.m_128405_("PickupDelay", this.pickupDelay);
   }

   @Override
   protected void m_7378_(CompoundTag tag) {
      this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
      this.pickupDelay = tag.m_128451_("PickupDelay");
   }
}

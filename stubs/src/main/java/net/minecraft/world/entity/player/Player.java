// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The main hand is the inventory's selected hotbar slot. */
public abstract class Player extends LivingEntity {
   private final Inventory inventory = new Inventory(this);

   public Player(Level level) {
      super(EntityType.f_20532_, level);
   }

   public static AttributeSupplier.Builder m_36340_() {
      // Leaves out LUCK, which the real player attributes add.
      return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
   }

   public abstract boolean m_7500_();

   @Override
   public void m_8119_() {
      MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
      super.m_8119_();
      MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
   }

   @Override
   public abstract boolean m_5833_();

   /** A player on a client-side level is the local player. */
   public boolean m_7578_() {
      // The real player returns false here, so remote players on a client count as local only in
      // this stub.
      return this.f_19853_.f_46443_;
   }

   public Inventory m_150109_() {
      return this.inventory;
   }

   @Override
   public ItemStack m_6844_(EquipmentSlot slot) {
      return switch (slot) {
         case MAINHAND -> this.inventory.m_36056_();
         case OFFHAND -> this.inventory.f_35976_.get(0);
         default -> this.inventory.f_35975_.get(slot.m_20749_());
      };
   }

   @Override
   public void m_8061_(EquipmentSlot slot, ItemStack stack) {
      switch (slot) {
         case MAINHAND -> this.inventory.f_35974_.set(this.inventory.f_35977_, stack);
         case OFFHAND -> this.inventory.f_35976_.set(0, stack);
         default -> this.inventory.f_35975_.set(slot.m_20749_(), stack);
      }
   }

   @Override
   public Iterable<ItemStack> m_6167_() {
      return List.of(this.m_6844_(EquipmentSlot.MAINHAND), this.m_6844_(EquipmentSlot.OFFHAND));
   }

   @Override
   public Iterable<ItemStack> m_6168_() {
      return this.inventory.f_35975_;
   }

   @Override
   public HumanoidArm m_5737_() {
      return HumanoidArm.RIGHT;
   }

   @Override
   protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      // Fixed for every pose; the real player uses 1.27 when crouching.
      return 1.62F;
   }
}

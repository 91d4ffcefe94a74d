// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Goals (registered from the constructor on a server level), a target, equipment slots. */
public abstract class Mob extends LivingEntity {
   protected final GoalSelector f_21345_ = new GoalSelector();
   protected final GoalSelector f_21346_ = new GoalSelector();
   protected int f_21364_;
   private final PathNavigation navigation = new PathNavigation(this, this.f_19853_);
   private final LookControl lookControl = new LookControl(this);
   private final Sensing sensing = new Sensing(this);
   private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
   private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
   private LivingEntity target;
   private boolean persistenceRequired;

   protected Mob(EntityType<? extends Mob> type, Level level) {
      super(type, level);
      if (level != null && !level.f_46443_) this.m_8099_();
   }

   public static AttributeSupplier.Builder m_21552_() {
      return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
   }

   protected void m_8099_() {
   }

   @Override
   protected void m_6140_() {
      this.f_21346_.m_25373_();
      this.f_21345_.m_25373_();
      // Ticks only goals and navigation; the game's version also ticks sensing and the move, look
      // and jump controls.
      this.navigation.m_7638_();
   }

   @Nullable
   public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
      // Returns the group data unchanged; the game also adds a random follow-range bonus and may
      // make the mob left-handed.
      return groupData;
   }

   @Nullable
   public LivingEntity m_5448_() {
      return this.target;
   }

   public void m_6710_(@Nullable LivingEntity target) {
      this.target = target;
   }

   /** Host rule: a mob's speed is also its forward input. */
   @Override
   public void m_7910_(float speed) {
      super.m_7910_(speed);
      this.f_20902_ = speed;
   }

   public void m_21530_() {
      this.persistenceRequired = true;
   }

   public boolean m_21532_() {
      return this.persistenceRequired;
   }

   /** Hurts the target by ATTACK_DAMAGE as a mob attack (the host's knockback is left out). */
   @Override
   public boolean m_7327_(Entity target) {
      boolean hurt = target.m_6469_(DamageSource.m_19370_(this), (float) this.m_21133_(Attributes.f_22281_));
      if (hurt) this.m_19970_(this, target);
      return hurt;
   }

   public PathNavigation m_21573_() {
      return this.navigation;
   }

   public LookControl m_21563_() {
      return this.lookControl;
   }

   public Sensing m_21574_() {
      return this.sensing;
   }

   public boolean m_6573_(Player player) {
      return true;
   }

   protected boolean m_8028_() {
      return false;
   }

   @Nullable
   protected SoundEvent m_7515_() {
      return null;
   }

   @Override
   public HumanoidArm m_5737_() {
      // Always right, where the game returns left for a mob flagged left-handed.
      return HumanoidArm.RIGHT;
   }

   @Override
   public ItemStack m_6844_(EquipmentSlot slot) {
      return (slot.m_20743_() == EquipmentSlot.Type.HAND ? this.handItems : this.armorItems).get(slot.m_20749_());
   }

   @Override
   public void m_8061_(EquipmentSlot slot, ItemStack stack) {
      this.m_181122_(stack);
      (slot.m_20743_() == EquipmentSlot.Type.HAND ? this.handItems : this.armorItems).set(slot.m_20749_(), stack);
   }

   @Override
   public Iterable<ItemStack> m_6167_() {
      return this.handItems;
   }

   @Override
   public Iterable<ItemStack> m_6168_() {
      return this.armorItems;
   }

   @Override
   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128365_("ArmorItems", save(this.armorItems));
      tag.m_128365_("HandItems", save(this.handItems));
      // Saves fewer keys than the game, which also stores drop chances, loot pickup, leash and
      // left-handedness.
      tag.m_128344_("PersistenceRequired", (byte) (this.persistenceRequired ? 1 : 0));
   }

   @Override
   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      load(tag.m_128437_("ArmorItems", 10), this.armorItems);
      load(tag.m_128437_("HandItems", 10), this.handItems);
      this.persistenceRequired = tag.m_128451_("PersistenceRequired") != 0;
   }

   private static ListTag save(NonNullList<ItemStack> items) {
      ListTag list = new ListTag();
      for (ItemStack s : items) list.add(s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag()));
      return list;
   }

   private static void load(ListTag list, NonNullList<ItemStack> items) {
      for (int i = 0; i < items.size() && i < list.size(); i++) items.set(i, ItemStack.m_41712_(list.m_128728_(i)));
   }
}

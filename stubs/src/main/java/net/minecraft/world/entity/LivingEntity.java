// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Attributes of its type, health, hurt/death, effects, equipment, and the tick: baseTick, aiStep, travel. */
public abstract class LivingEntity extends Entity {
   private final Map<Attribute, AttributeInstance> attributes;
   private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
   private float health;
   private float lastHurt;
   private boolean dead;
   private LivingEntity lastHurtByMob;
   private int lastHurtByMobTimestamp;
   private float speed;
   public float f_20883_, f_20885_;
   public float f_20887_ = 0.02F;
   public float f_20900_, f_20901_, f_20902_;

   @SuppressWarnings("unchecked")
   protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
      this.attributes = new HashMap<>((supplier != null ? supplier : m_21183_().m_22265_()).createInstances());
      this.health = this.m_21233_();
   }

   public static AttributeSupplier.Builder m_21183_() {
      return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_);
   }

   /**
    * Defines no synced data, unlike the game, which registers health and other tracked values
    * here.
    */
   @Override
   protected void m_8097_() {
   }

   // ---- attributes, health ----
   @Nullable
   public AttributeInstance m_21051_(Attribute attribute) {
      return this.attributes.get(attribute);
   }

   public double m_21133_(Attribute attribute) {
      AttributeInstance a = this.m_21051_(attribute);
      // Gives 0 for an attribute the entity lacks, where the game throws IllegalArgumentException.
      return a == null ? 0.0 : a.m_22135_();
   }

   public float m_21223_() {
      return this.health;
   }

   public void m_21153_(float health) {
      this.health = Math.max(0.0F, Math.min(health, this.m_21233_()));
   }

   public final float m_21233_() {
      return (float) this.m_21133_(Attributes.f_22276_);
   }

   public void m_5634_(float amount) {
      if (this.health > 0.0F) this.m_21153_(this.health + amount);
   }

   public boolean m_21224_() {
      return this.health <= 0.0F;
   }

   @Override
   public boolean m_6084_() {
      return !this.m_213877_() && this.health > 0.0F;
   }

   @Override
   public boolean m_6087_() {
      return !this.m_213877_();
   }

   /** Host rule: within 10 ticks of a hit only the part above the last hit counts. */
   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      // Armour, effects, shields and the Forge hurt events don't change or cancel the amount here,
      // unlike in the game.
      if (this.f_19853_.f_46443_ || this.m_213877_() || this.m_21224_() || amount <= 0.0F) return false;
      if (this.f_19802_ > 10) {
         if (amount <= this.lastHurt) return false;
         this.m_21153_(this.health - (amount - this.lastHurt));
      } else {
         this.f_19802_ = 20;
         this.m_21153_(this.health - amount);
      }
      this.lastHurt = amount;
      if (source.m_7639_() instanceof LivingEntity attacker) this.m_6703_(attacker);
      if (this.m_21224_()) this.m_6667_(source);
      return true;
   }

   /** Drops (m_7472_) on the server, then the entity is removed. */
   public void m_6667_(DamageSource source) {
      if (this.dead || this.m_213877_()) return;
      this.dead = true;
      if (!this.f_19853_.f_46443_) this.m_7472_(source, 0, true);
      // Removes the entity at once, unlike the game, which keeps the dying body until its death
      // timer reaches 20 ticks.
      this.m_142687_(RemovalReason.KILLED);
   }

   protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
   }

   @Nullable
   public LivingEntity m_21188_() {
      return this.lastHurtByMob;
   }

   public int m_21213_() {
      return this.lastHurtByMobTimestamp;
   }

   public void m_6703_(@Nullable LivingEntity attacker) {
      this.lastHurtByMob = attacker;
      this.lastHurtByMobTimestamp = this.f_19797_;
   }

   public boolean m_7327_(Entity target) {
      return false;
   }

   public boolean m_142582_(Entity entity) {
      // Always true; the game traces a ray from eye to eye and fails when a block is in the way.
      return true;
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   public RandomSource m_217043_() {
      return this.f_19796_;
   }

   // ---- effects: durations count down each tick ----
   public final boolean m_7292_(MobEffectInstance effect) {
      return this.m_147207_(effect, null);
   }

   public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
      // Replaces any current instance and always reports success; the game merges with an existing
      // effect and refuses effects the entity can't take.
      this.effects.put(effect.m_19544_(), effect);
      return true;
   }

   @Nullable
   public MobEffectInstance m_21124_(MobEffect effect) {
      return this.effects.get(effect);
   }

   public boolean m_21023_(MobEffect effect) {
      return this.effects.containsKey(effect);
   }

   public boolean m_21195_(MobEffect effect) {
      return this.effects.remove(effect) != null;
   }

   public Collection<MobEffectInstance> m_21220_() {
      return this.effects.values();
   }

   // ---- equipment ----
   public abstract ItemStack m_6844_(EquipmentSlot slot);

   @Override
   public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

   @Override
   public abstract Iterable<ItemStack> m_6168_();

   public abstract HumanoidArm m_5737_();

   public ItemStack m_21205_() {
      return this.m_6844_(EquipmentSlot.MAINHAND);
   }

   public ItemStack m_21120_(InteractionHand hand) {
      return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
   }

   public boolean m_7066_(ItemStack stack) {
      return this.m_6844_(EquipmentSlot.MAINHAND).m_41619_();
   }

   protected void m_181122_(ItemStack stack) {
   }

   // ---- plain members ----
   public boolean m_21255_() {
      return false;
   }

   public int m_21256_() {
      return 0;
   }

   public void m_21043_(LivingEntity entity, boolean includeHeight) {
   }

   protected float m_6431_(Pose pose, EntityDimensions dimensions) {
      return dimensions.f_20378_ * 0.85F;
   }

   @Override
   protected float m_6380_(Pose pose, EntityDimensions dimensions) {
      return this.m_6431_(pose, dimensions);
   }

   protected float m_6121_() {
      return 1.0F;
   }

   @Nullable
   protected SoundEvent m_5592_() {
      return null;
   }

   @Nullable
   protected SoundEvent m_7975_(DamageSource source) {
      return null;
   }

   protected boolean m_6149_() {
      return true;
   }

   protected int m_5639_(float fallDistance, float multiplier) {
      // Ignores jump boost, which the game subtracts from the fall distance.
      return (int) Math.ceil((fallDistance - 3.0F) * multiplier);
   }

   public void m_7910_(float speed) {
      this.speed = speed;
   }

   public float m_6113_() {
      return this.speed;
   }

   // ---- ticking ----
   @Override
   public void m_8119_() {
      super.m_8119_();
      if (!this.m_213877_()) this.m_8107_();
   }

   @Override
   public void m_6075_() {
      super.m_6075_();
      if (this.f_19802_ > 0) --this.f_19802_;
      if (this.m_21224_() && !this.m_213877_()) this.m_142687_(RemovalReason.KILLED);
      if (this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100)) this.lastHurtByMob = null;
      // Only counts durations down; the game also applies each effect's per-tick action, such as
      // poison damage.
      this.effects.replaceAll((e, i) -> i.m_19557_() > 1 ? new MobEffectInstance(e, i.m_19557_() - 1, i.m_19564_()) : null);
      this.effects.values().removeIf(i -> i == null);
   }

   public void m_8107_() {
      if (!this.f_19853_.f_46443_) this.m_6140_();
      this.m_7023_(new Vec3(this.f_20900_, this.f_20901_, this.f_20902_));
   }

   protected void m_6140_() {
   }

   /** When this side controls it: input times speed along the yaw, move, gravity 0.08, drag. */
   public void m_7023_(Vec3 input) {
      if (!this.m_6109_()) return;
      boolean ground = this.m_20096_();
      this.m_19920_(ground ? this.m_6113_() : this.f_20887_, input);
      this.m_6478_(MoverType.SELF, this.m_20184_());
      Vec3 v = this.m_20184_();
      // Ground friction is fixed at 0.546, the game's value for ordinary blocks, and ground speed
      // is not scaled by friction as the game does.
      float f = ground ? 0.546F : 0.91F;
      this.m_20334_(v.f_82479_ * f, (this.m_20068_() ? v.f_82480_ : v.f_82480_ - 0.08) * 0.98, v.f_82481_ * f);
   }

   // ---- save ----
   @Override
   public void m_7380_(CompoundTag tag) {
      tag.m_128350_("Health", this.health);
   }

   @Override
   public void m_7378_(CompoundTag tag) {
      if (tag.m_128441_("Health")) this.m_21153_(tag.m_128457_("Health"));
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Position, rotation, motion, a box from the type's size, riding, fire, frozen ticks, capabilities, save/load. */
public abstract class Entity implements ICapabilityProvider {
   private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
   private static final double RAD = Math.PI / 180.0;
   private final EntityType<?> type;
   private final int id = ENTITY_COUNTER.incrementAndGet();
   private final UUID uuid;
   public Level f_19853_;
   public boolean f_19794_;
   protected final RandomSource f_19796_ = RandomSource.m_216327_();
   public int f_19797_;
   protected final SynchedEntityData f_19804_;
   public double f_19854_, f_19855_, f_19856_;
   public float f_19859_, f_19860_;
   public float f_19789_;
   public int f_19802_;
   private double x, y, z;
   private Vec3 motion = Vec3.f_82478_;
   private float yRot, xRot;
   private boolean onGround, noGravity;
   private EntityDimensions dimensions;
   private float eyeHeight;
   private int fireTicks, frozenTicks;
   private RemovalReason removalReason;
   private Entity vehicle;
   private final List<Entity> passengers = new ArrayList<>();
   private Component customName;
   private CompoundTag persistentData;
   private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

   public Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.f_19853_ = level;
      // Uses random bits only; the game also sets the UUID version and variant bits.
      this.uuid = new UUID(this.f_19796_.m_188505_(), this.f_19796_.m_188505_());
      this.f_19804_ = new SynchedEntityData(this);
      // Entity defines no synched values of its own here, unlike the game, so the first accessor a
      // subclass chain defines gets id 0.
      this.m_8097_();
      this.dimensions = this.m_6972_(Pose.STANDING);
      this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
      AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
      MinecraftForge.EVENT_BUS.post(event);
      this.capabilities.putAll(event.getCapabilities());
   }

   protected abstract void m_8097_();

   protected abstract void m_7378_(CompoundTag tag);

   protected abstract void m_7380_(CompoundTag tag);

   public void m_7350_(EntityDataAccessor<?> key) {
   }

   public int m_19879_() {
      return this.id;
   }

   public UUID m_20148_() {
      return this.uuid;
   }

   public EntityType<?> m_6095_() {
      return this.type;
   }

   // ---- ticking ----
   public void m_8119_() {
      this.m_6075_();
   }

   /** Old position/rotation, fire (1 damage every 20 ticks, put out in water), frozen ticks thaw by 1. */
   public void m_6075_() {
      this.f_19854_ = this.x;
      this.f_19855_ = this.y;
      this.f_19856_ = this.z;
      this.f_19859_ = this.yRot;
      this.f_19860_ = this.xRot;
      // There is no fire-immunity or lava case here: the game burns fire-immune entities down by 4
      // per tick and skips this damage in lava.
      if (this.fireTicks > 0) {
         if (this.m_20069_()) {
            this.fireTicks = 0;
         } else {
            if (this.fireTicks % 20 == 0 && !this.f_19853_.f_46443_) this.m_6469_(DamageSource.f_19307_, 1.0F);
            --this.fireTicks;
         }
      }
      if (this.frozenTicks > 0) --this.frozenTicks;
   }

   public void m_146870_() {
      this.m_142687_(RemovalReason.DISCARDED);
   }

   public void m_142687_(RemovalReason reason) {
      // Only records the first reason; the game also ends riding in both directions and tells the
      // level.
      if (this.removalReason == null) this.removalReason = reason;
   }

   public boolean m_213877_() {
      return this.removalReason != null;
   }

   @Nullable
   public RemovalReason m_146911_() {
      return this.removalReason;
   }

   public boolean m_6084_() {
      return !this.m_213877_();
   }

   // ---- position, rotation, size ----
   public final double m_20185_() {
      return this.x;
   }

   public final double m_20186_() {
      return this.y;
   }

   public final double m_20189_() {
      return this.z;
   }

   public final Vec3 m_20182_() {
      return new Vec3(this.x, this.y, this.z);
   }

   public BlockPos m_20183_() {
      return new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
   }

   public void m_6034_(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public final void m_146884_(Vec3 pos) {
      this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
   }

   protected void m_20090_() {
      this.m_6034_(this.x, this.y, this.z);
   }

   public void m_7678_(double x, double y, double z, float yRot, float xRot) {
      this.m_6034_(x, y, z);
      this.f_19854_ = x;
      this.f_19855_ = y;
      this.f_19856_ = z;
      this.m_146922_(yRot);
      this.m_146926_(xRot);
      this.f_19859_ = yRot;
      this.f_19860_ = xRot;
   }

   public float m_146908_() {
      return this.yRot;
   }

   public void m_146922_(float yRot) {
      this.yRot = yRot;
   }

   public float m_146909_() {
      return this.xRot;
   }

   public void m_146926_(float xRot) {
      this.xRot = xRot;
   }

   protected void m_19915_(float yRot, float xRot) {
      this.m_146922_(yRot % 360.0F);
      this.m_146926_(xRot % 360.0F);
   }

   /** Yaw 0, pitch 0 looks along +z. */
   public Vec3 m_20154_() {
      double p = this.xRot * RAD, w = this.yRot * RAD;
      return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
   }

   public final Vec3 m_20252_(float partialTicks) {
      // Ignores partialTicks; the game blends the previous and current rotation by it.
      return this.m_20154_();
   }

   public EntityDimensions m_6972_(Pose pose) {
      return this.type.m_20680_();
   }

   public void m_6210_() {
      this.dimensions = this.m_6972_(Pose.STANDING);
      this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
      this.m_20090_();
   }

   protected float m_6380_(Pose pose, EntityDimensions dimensions) {
      return dimensions.f_20378_ * 0.85F;
   }

   public float m_20192_() {
      return this.eyeHeight;
   }

   public double m_20188_() {
      return this.y + this.eyeHeight;
   }

   public float m_20205_() {
      return this.dimensions.f_20377_;
   }

   public float m_20206_() {
      return this.dimensions.f_20378_;
   }

   public final AABB m_20191_() {
      double w = this.m_20205_() / 2.0;
      return new AABB(this.x - w, this.y, this.z - w, this.x + w, this.y + this.m_20206_(), this.z + w);
   }

   public double m_20208_(double scale) {
      return this.x + this.m_20205_() * (2.0 * this.f_19796_.m_188501_() - 1.0) * scale;
   }

   public double m_20227_(double scale) {
      return this.y + this.m_20206_() * scale;
   }

   public double m_20262_(double scale) {
      return this.z + this.m_20205_() * (2.0 * this.f_19796_.m_188501_() - 1.0) * scale;
   }

   public double m_20280_(Entity other) {
      double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
      return dx * dx + dy * dy + dz * dz;
   }

   // ---- motion ----
   public Vec3 m_20184_() {
      return this.motion;
   }

   public void m_20256_(Vec3 motion) {
      this.motion = motion;
   }

   public void m_20334_(double x, double y, double z) {
      this.motion = new Vec3(x, y, z);
   }

   public boolean m_20068_() {
      return this.noGravity;
   }

   public void m_20242_(boolean noGravity) {
      this.noGravity = noGravity;
   }

   public boolean m_20096_() {
      return this.onGround;
   }

   /** Adds the input (scaled by amount, normalised if longer than 1, turned by the yaw) to the motion. */
   public void m_19920_(float amount, Vec3 input) {
      double ix = input.f_82479_, iy = input.f_82480_, iz = input.f_82481_, l = ix * ix + iy * iy + iz * iz;
      if (l < 1.0E-7) return;
      double s = l > 1.0 ? amount / Math.sqrt(l) : amount, sin = Math.sin(this.yRot * RAD), cos = Math.cos(this.yRot * RAD);
      ix *= s;
      iz *= s;
      this.motion = this.motion.m_82520_(ix * cos - iz * sin, iy * s, iz * cos + ix * sin);
   }

   /** Moves by the vector; unless noPhysics, each axis (y, x, z) stops at the first solid block. */
   public void m_6478_(MoverType type, Vec3 d) {
      // Every blocking cell counts as a full cube, with no step-up, entity collision or block
      // speed factor, and x always moves before z, where the game moves the larger of x and z
      // first.
      if (this.f_19794_) {
         this.m_6034_(this.x + d.f_82479_, this.y + d.f_82480_, this.z + d.f_82481_);
         return;
      }
      double dy = this.clipAxis(1, d.f_82480_);
      this.y += dy;
      double dx = this.clipAxis(0, d.f_82479_);
      this.x += dx;
      double dz = this.clipAxis(2, d.f_82481_);
      this.z += dz;
      this.m_6034_(this.x, this.y, this.z);
      this.onGround = dy != d.f_82480_ && d.f_82480_ < 0.0;
      this.motion = new Vec3(dx != d.f_82479_ ? 0 : this.motion.f_82479_, dy != d.f_82480_ ? 0 : this.motion.f_82480_, dz != d.f_82481_ ? 0 : this.motion.f_82481_);
      BlockPos below = new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y - 0.2), (int) Math.floor(this.z));
      this.m_7840_(dy, this.onGround, this.f_19853_.m_8055_(below), below);
      this.m_146872_();
   }

   private double clipAxis(int axis, double d) {
      if (d == 0.0) return 0.0;
      double w = this.m_20205_() / 2.0, e = 1.0E-7;
      double[] lo = {this.x - w, this.y, this.z - w}, hi = {this.x + w, this.y + this.m_20206_(), this.z + w};
      int[] from = new int[3], to = new int[3];
      for (int a = 0; a < 3; a++) {
         from[a] = (int) Math.floor(a == axis ? Math.min(lo[a], lo[a] + d) : lo[a] + e);
         to[a] = (int) Math.floor(a == axis ? Math.max(hi[a], hi[a] + d) : hi[a] - e);
      }
      int[] p = new int[3];
      for (p[0] = from[0]; p[0] <= to[0]; p[0]++) for (p[1] = from[1]; p[1] <= to[1]; p[1]++) for (p[2] = from[2]; p[2] <= to[2]; p[2]++) {
         int c = p[axis];
         boolean ahead = d > 0 ? c >= hi[axis] - e : c + 1 <= lo[axis] + e;
         if (ahead && this.f_19853_.m_8055_(new BlockPos(p[0], p[1], p[2])).m_60767_().m_76334_()) {
            d = d > 0 ? Math.min(d, c - hi[axis]) : Math.max(d, c + 1 - lo[axis]);
         }
      }
      return Math.abs(d) < e ? 0.0 : d;
   }

   public boolean m_20069_() {
      // Only the water block inside the box counts, not waterlogged blocks, which the game's
      // fluid-height check includes; the lava check below works the same way.
      return this.touching(Blocks.f_49990_);
   }

   public boolean m_20071_() {
      // Rain and bubble columns don't count here, unlike the game.
      return this.m_20069_();
   }

   public boolean m_20077_() {
      return this.touching(Blocks.f_49991_);
   }

   private boolean touching(Block block) {
      double w = this.m_20205_() / 2.0 - 0.001;
      for (int i = (int) Math.floor(this.x - w); i <= (int) Math.floor(this.x + w); i++)
         for (int j = (int) Math.floor(this.y + 0.001); j <= (int) Math.floor(this.y + this.m_20206_() - 0.001); j++)
            for (int k = (int) Math.floor(this.z - w); k <= (int) Math.floor(this.z + w); k++)
               if (this.f_19853_.m_8055_(new BlockPos(i, j, k)).m_60713_(block)) return true;
      return false;
   }

   protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
   }

   public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
      return false;
   }

   public void m_183634_() {
      this.f_19789_ = 0.0F;
   }

   protected void m_146872_() {
   }

   protected void m_20101_() {
   }

   protected void m_7355_(BlockPos pos, BlockState state) {
   }

   // ---- riding ----
   public boolean m_20329_(Entity vehicle) {
      // Only the same vehicle or a riding loop is refused; the game also asks canRide and
      // canAddPassenger.
      if (vehicle == this.vehicle) return false;
      for (Entity e = vehicle; e != null; e = e.vehicle) if (e == this) return false;
      this.m_8127_();
      this.vehicle = vehicle;
      vehicle.passengers.add(this);
      return true;
   }

   public void m_8127_() {
      if (this.vehicle != null) {
         this.vehicle.passengers.remove(this);
         this.vehicle = null;
      }
   }

   public void m_20153_() {
      for (Entity p : new ArrayList<>(this.passengers)) p.m_8127_();
   }

   public List<Entity> m_20197_() {
      return List.copyOf(this.passengers);
   }

   @Nullable
   public Entity m_146895_() {
      return this.passengers.isEmpty() ? null : this.passengers.get(0);
   }

   @Nullable
   public Entity m_20202_() {
      return this.vehicle;
   }

   public boolean m_20159_() {
      return this.vehicle != null;
   }

   public boolean m_20160_() {
      return !this.passengers.isEmpty();
   }

   public void m_6083_() {
      this.m_20256_(Vec3.f_82478_);
      this.m_8119_();
      if (this.vehicle != null) this.vehicle.m_7332_(this);
   }

   public void m_7332_(Entity passenger) {
      if (this.passengers.contains(passenger)) passenger.m_6034_(this.x, this.y + this.m_6048_() + passenger.m_6049_(), this.z);
   }

   public double m_6048_() {
      return this.m_20206_() * 0.75;
   }

   public double m_6049_() {
      return 0.0;
   }

   @Nullable
   public Entity m_6688_() {
      return null;
   }

   /** The controlling passenger is a player: true if that player is local; otherwise: not client side. */
   public boolean m_6109_() {
      return this.m_6688_() instanceof Player p ? p.m_7578_() : !this.f_19853_.f_46443_;
   }

   // ---- fire, freezing ----
   public void m_20254_(int seconds) {
      // No fire-protection reduction here; the game first lowers a living entity's time by its
      // Fire Protection armour.
      this.fireTicks = Math.max(this.fireTicks, seconds * 20);
   }

   public void m_7311_(int ticks) {
      this.fireTicks = ticks;
   }

   public int m_20094_() {
      return this.fireTicks;
   }

   public void m_20095_() {
      this.fireTicks = 0;
   }

   public boolean m_6060_() {
      // Fire-immune entities count as burning here; the game says false for them.
      return this.fireTicks > 0;
   }

   public void m_146917_(int ticks) {
      this.frozenTicks = ticks;
   }

   public int m_146888_() {
      return this.frozenTicks;
   }

   // ---- plain members ----
   public boolean m_6469_(DamageSource source, float amount) {
      return false;
   }

   public boolean m_6087_() {
      return false;
   }

   public boolean m_5833_() {
      return false;
   }

   public boolean m_20067_() {
      // Always false with no setter; the game reads a synched silent flag.
      return false;
   }

   /**
    * Plays nothing; the game plays the sound through the level unless the entity is silent.
    */
   public void m_5496_(SoundEvent sound, float volume, float pitch) {
   }

   public void m_7822_(byte id) {
   }

   /**
    * Does nothing; the game applies both entities' post-hurt and post-damage enchantment effects
    * here.
    */
   public void m_19970_(LivingEntity attacker, Entity target) {
   }

   @Deprecated
   public float m_213856_() {
      // Fixed at 1; the game reads the light level at the entity's position.
      return 1.0F;
   }

   public InteractionResult m_6096_(Player player, InteractionHand hand) {
      return InteractionResult.PASS;
   }

   public InteractionResult m_7111_(Player player, Vec3 hitVec, InteractionHand hand) {
      return InteractionResult.PASS;
   }

   public Iterable<ItemStack> m_6167_() {
      return List.of();
   }

   public Iterable<ItemStack> m_6168_() {
      return List.of();
   }

   public void m_8061_(EquipmentSlot slot, ItemStack stack) {
   }

   @Nullable
   public ItemEntity m_19983_(ItemStack stack) {
      if (stack.m_41619_() || this.f_19853_.f_46443_) return null;
      ItemEntity item = new ItemEntity(this.f_19853_, this.x, this.y, this.z, stack);
      item.m_32010_(10);
      this.f_19853_.m_7967_(item);
      return item;
   }

   public void m_6593_(@Nullable Component name) {
      this.customName = name;
   }

   @Nullable
   public Component m_7770_() {
      return this.customName;
   }

   public boolean m_8077_() {
      return this.customName != null;
   }

   // ---- capabilities, save/load ----
   /** Answers from the providers attached when the entity was made; the first present one wins. */
   @Override
   public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
      for (ICapabilityProvider p : this.capabilities.values()) {
         LazyOptional<T> r = p.getCapability(cap, side);
         if (r.isPresent()) return r;
      }
      return LazyOptional.empty();
   }

   public CompoundTag getPersistentData() {
      if (this.persistentData == null) this.persistentData = new CompoundTag();
      return this.persistentData;
   }

   private static ListTag doubles(double... values) {
      ListTag list = new ListTag();
      for (double v : values) list.add(DoubleTag.m_128500_(v));
      return list;
   }

   public CompoundTag m_20240_(CompoundTag tag) {
      // Only these fields are written, without UUID, air or passengers, and CustomName is plain
      // text where the game stores JSON.
      tag.m_128365_("Pos", doubles(this.x, this.y, this.z));
      tag.m_128365_("Motion", doubles(this.motion.f_82479_, this.motion.f_82480_, this.motion.f_82481_));
      ListTag rot = new ListTag();
      rot.add(FloatTag.m_128566_(this.yRot));
      rot.add(FloatTag.m_128566_(this.xRot));
      tag.m_128365_("Rotation", rot);
      tag.m_128405_("Fire", this.fireTicks);
      tag.m_128405_("TicksFrozen", this.frozenTicks);
      tag.m_128344_("NoGravity", (byte) (this.noGravity ? 1 : 0));
      if (this.customName != null) tag.m_128359_("CustomName", this.customName.getString());
      CompoundTag caps = new CompoundTag();
      this.capabilities.forEach((key, p) -> {
         if (p instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
      });
      tag.m_128365_("ForgeCaps", caps);
      if (this.persistentData != null) tag.m_128365_("ForgeData", this.persistentData);
      this.m_7380_(tag);
      return tag;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public void m_20258_(CompoundTag tag) {
      ListTag pos = tag.m_128437_("Pos", 6), mo = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 5);
      if (pos.size() == 3) this.m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), this.yRot, this.xRot);
      // Motion loads as stored; the game sets any axis larger than 10 in size to 0.
      if (mo.size() == 3) this.m_20334_(mo.m_128772_(0), mo.m_128772_(1), mo.m_128772_(2));
      if (rot.size() == 2) {
         this.m_146922_(rot.m_128775_(0));
         this.m_146926_(rot.m_128775_(1));
         this.f_19859_ = this.yRot;
         this.f_19860_ = this.xRot;
      }
      this.fireTicks = tag.m_128451_("Fire");
      this.frozenTicks = tag.m_128451_("TicksFrozen");
      this.noGravity = tag.m_128451_("NoGravity") != 0;
      this.customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
      CompoundTag caps = tag.m_128469_("ForgeCaps");
      this.capabilities.forEach((key, p) -> {
         if (p instanceof INBTSerializable s && caps.m_128441_(key.toString())) s.deserializeNBT(caps.m_128423_(key.toString()));
      });
      if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData");
      this.m_7378_(tag);
   }

   public String toString() {
      return this.getClass().getSimpleName() + "[" + this.id + ", " + this.x + ", " + this.y + ", " + this.z + "]";
   }

   public enum RemovalReason {
      KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A type: factory, category and size. Its registry id lives in ForgeRegistries.ENTITY_TYPES. */
public class EntityType<T extends Entity> {
   public static final EntityType<Player> f_20532_ = new EntityType<>((t, l) -> null, MobCategory.MISC, EntityDimensions.m_20395_(0.6F, 1.8F), false);
   public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, MobCategory.MISC, EntityDimensions.m_20395_(0.25F, 0.25F), false);
   private final EntityFactory<T> factory;
   private final MobCategory category;
   private final EntityDimensions dimensions;
   private final boolean fireImmune;

   public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune) {
      this.factory = factory;
      this.category = category;
      this.dimensions = dimensions;
      this.fireImmune = fireImmune;
   }

   /** The registry id; the two vanilla constants answer minecraft:player and minecraft:item. */
   public static ResourceLocation m_20613_(EntityType<?> type) {
      if (type == f_20532_) return new ResourceLocation("minecraft", "player");
      if (type == f_20461_) return new ResourceLocation("minecraft", "item");
      return ForgeRegistries.ENTITY_TYPES.getKey(type);
   }

   @Nullable
   public T m_20615_(Level level) {
      return this.factory.m_20721_(this, level);
   }

   public EntityDimensions m_20680_() {
      return this.dimensions;
   }

   public float m_20678_() {
      return this.dimensions.f_20377_;
   }

   public float m_20679_() {
      return this.dimensions.f_20378_;
   }

   public MobCategory m_20674_() {
      return this.category;
   }

   public boolean m_20672_() {
      return this.fireImmune;
   }

   public interface EntityFactory<T extends Entity> {
      T m_20721_(EntityType<T> type, Level level);
   }

   public static class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private final MobCategory category;
      private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
      private boolean fireImmune;

      private Builder(EntityFactory<T> factory, MobCategory category) {
         this.factory = factory;
         this.category = category;
      }

      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
         return new Builder<>(factory, category);
      }

      public Builder<T> m_20699_(float width, float height) {
         this.dimensions = EntityDimensions.m_20395_(width, height);
         return this;
      }

      public Builder<T> m_20719_() {
         this.fireImmune = true;
         return this;
      }

      /**
       * Drops the range, unlike the game's builder, which keeps it as the type's client tracking
       * range.
       */
      public Builder<T> m_20702_(int range) {
         return this;
      }

      /**
       * Drops the ticks, unlike the game's builder, which keeps them as the type's update
       * interval.
       */
      public Builder<T> m_20717_(int ticks) {
         return this;
      }

      public EntityType<T> m_20712_(String id) {
         return new EntityType<>(this.factory, this.category, this.dimensions, this.fireImmune);
      }
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Filled by the launcher through EntityAttributeCreationEvent; the player's own is built in. */
public class DefaultAttributes {
   public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
   private static AttributeSupplier player;

   public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
      AttributeSupplier s = SUPPLIERS.get(type);
      if (s == null && type == EntityType.f_20532_) {
         if (player == null) player = Player.m_36340_().m_22265_();
         s = player;
      }
      return s;
   }

   public static boolean m_22301_(EntityType<?> type) {
      return SUPPLIERS.containsKey(type) || type == EntityType.f_20532_;
   }
}

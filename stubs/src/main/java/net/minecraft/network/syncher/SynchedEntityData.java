// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

/** Values by accessor id; ids are counted per class, continuing from the nearest superclass that has some. */
public class SynchedEntityData {
   private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
   private final Entity entity;
   private final Map<Integer, Object> values = new HashMap<>();

   public SynchedEntityData(Entity entity) {
      this.entity = entity;
   }

   public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
      int id = 0;
      for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
         Integer last = ID_POOL.get(c);
         if (last != null) {
            id = last + 1;
            break;
         }
      }
      if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
      ID_POOL.put(clazz, id);
      return new EntityDataAccessor<>(id, serializer);
   }

   public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
      if (this.values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
      this.values.put(key.m_135015_(), value);
   }

   @SuppressWarnings("unchecked")
   public <T> T m_135370_(EntityDataAccessor<T> key) {
      if (!this.values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data item " + key.m_135015_());
      return (T) this.values.get(key.m_135015_());
   }

   public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
      if (!Objects.equals(this.m_135370_(key), value)) {
         // Only notifies the entity; the game also marks the value dirty so it is sent to clients.
         this.values.put(key.m_135015_(), value);
         this.entity.m_7350_(key);
      }
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
   private final int id;
   private final EntityDataSerializer<T> serializer;

   public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
      this.id = id;
      this.serializer = serializer;
   }

   public int m_135015_() {
      return this.id;
   }

   public EntityDataSerializer<T> m_135016_() {
      return this.serializer;
   }

   public boolean equals(Object o) {
      return o instanceof EntityDataAccessor<?> a && a.id == this.id;
   }

   public int hashCode() {
      return this.id;
   }

   public String toString() {
      return "<entity data: " + this.id + ">";
   }
}

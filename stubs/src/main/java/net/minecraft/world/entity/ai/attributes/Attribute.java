// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
   private final String descriptionId;
   private final double defaultValue;

   public Attribute(String descriptionId, double defaultValue) {
      this.descriptionId = descriptionId;
      this.defaultValue = defaultValue;
   }

   public double m_22082_() {
      return this.defaultValue;
   }

   public String m_22087_() {
      return this.descriptionId;
   }

   public String toString() {
      return this.descriptionId;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.attributes;

/** A base value; the stand-in has no modifiers, so the value is the base value. */
public class AttributeInstance {
   private final Attribute attribute;
   private double baseValue;

   public AttributeInstance(Attribute attribute, double baseValue) {
      this.attribute = attribute;
      this.baseValue = baseValue;
   }

   public Attribute m_22099_() {
      return this.attribute;
   }

   public double m_22115_() {
      return this.baseValue;
   }

   public void m_22100_(double value) {
      this.baseValue = value;
   }

   public double m_22135_() {
      return this.baseValue;
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
   private final Map<Attribute, Double> values;

   public AttributeSupplier(Map<Attribute, Double> values) {
      this.values = Map.copyOf(values);
   }

   public static Builder m_22244_() {
      return new Builder();
   }

   public double m_22253_(Attribute attribute) {
      Double v = this.values.get(attribute);
      if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
      return v;
   }

   public boolean m_22258_(Attribute attribute) {
      return this.values.containsKey(attribute);
   }

   /** Stand-in: fresh instances with the base values, for one living entity. */
   public Map<Attribute, AttributeInstance> createInstances() {
      Map<Attribute, AttributeInstance> map = new HashMap<>();
      this.values.forEach((a, v) -> map.put(a, new AttributeInstance(a, v)));
      return map;
   }

   public static class Builder {
      private final Map<Attribute, Double> values = new LinkedHashMap<>();

      public Builder m_22266_(Attribute attribute) {
         return this.m_22268_(attribute, attribute.m_22082_());
      }

      /**
       * Calls after m_22265_ still change this builder's map; the game's builder instead throws
       * UnsupportedOperationException once it has built.
       */
      public Builder m_22268_(Attribute attribute, double value) {
         this.values.put(attribute, value);
         return this;
      }

      public AttributeSupplier m_22265_() {
         return new AttributeSupplier(this.values);
      }
   }
}

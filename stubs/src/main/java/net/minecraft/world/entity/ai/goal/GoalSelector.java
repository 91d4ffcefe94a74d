// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each tick: stops goals that can't go on, starts usable goals by priority (a goal takes a flag from a running goal only with a lower number), ticks the running ones. */
public class GoalSelector {
   private final List<Entry> goals = new ArrayList<>();

   public void m_25352_(int priority, Goal goal) {
      this.goals.add(new Entry(priority, goal));
      this.goals.sort(Comparator.comparingInt(e -> e.priority));
   }

   public void m_25363_(Goal goal) {
      for (Entry e : this.goals) if (e.goal == goal && e.running) this.stop(e);
      this.goals.removeIf(e -> e.goal == goal);
   }

   public void m_25373_() {
      for (Entry e : this.goals) if (e.running && !e.goal.m_8045_()) this.stop(e);
      for (Entry e : this.goals) {
         if (e.running || !this.canReplaceAll(e) || !e.goal.m_8036_()) continue;
         for (Entry o : this.goals) if (o.running && !Collections.disjoint(o.goal.m_7684_(), e.goal.m_7684_())) this.stop(o);
         e.running = true;
         e.goal.m_8056_();
      }
      for (Entry e : this.goals) if (e.running) e.goal.m_8037_();
   }

   private boolean canReplaceAll(Entry e) {
      for (Entry o : this.goals)
         if (o.running && !Collections.disjoint(o.goal.m_7684_(), e.goal.m_7684_()) && (o.priority <= e.priority || !o.goal.m_6767_())) return false;
      return true;
   }

   private void stop(Entry e) {
      e.running = false;
      e.goal.m_8041_();
   }

   private static final class Entry {
      final int priority;
      final Goal goal;
      boolean running;

      Entry(int priority, Goal goal) {
         this.priority = priority;
         this.goal = goal;
      }
   }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
   private ProjectileUtil() {
   }

   /** Along this tick's motion: the first solid block (voxel walk; a start inside one hits it), then the nearest allowed entity (box grown 0.3) before it, else MISS. */
   public static HitResult m_37294_(Entity projectile, Predicate<Entity> canHit) {
      Level level = projectile.f_19853_;
      Vec3 m = projectile.m_20184_();
      double x0 = projectile.m_20185_(), y0 = projectile.m_20186_(), z0 = projectile.m_20189_();
      double dx = m.f_82479_, dy = m.f_82480_, dz = m.f_82481_;
      double[] tMax = {1.0};
      // Unlike the game, which clips the ray against each block's collision shape, this stub
      // counts every cell whose material passes the solid test as a full cube.
      HitResult hit = clipBlocks(level, x0, y0, z0, dx, dy, dz, tMax);
      double w = projectile.m_20205_() / 2.0, h = projectile.m_20206_();
      AABB area = new AABB(x0 - w + Math.min(dx, 0), y0 + Math.min(dy, 0), z0 - w + Math.min(dz, 0), x0 + w + Math.max(dx, 0), y0 + h + Math.max(dy, 0), z0 + w + Math.max(dz, 0)).m_82377_(1.0, 1.0, 1.0);
      Entity best = null;
      for (Entity e : level.m_6249_(projectile, area, canHit)) {
         double ew = e.m_20205_() / 2.0 + 0.3;
         double t = enter(x0, y0, z0, dx, dy, dz, e.m_20185_() - ew, e.m_20186_() - 0.3, e.m_20189_() - ew, e.m_20185_() + ew, e.m_20186_() + e.m_20206_() + 0.3, e.m_20189_() + ew);
         if (t >= 0.0 && t <= tMax[0]) {
            tMax[0] = t;
            best = e;
         }
      }
      return best != null ? new EntityHitResult(best) : hit;
   }

   /** Where the segment p + t*d (t in 0..1) enters the box from outside, or -1. */
   private static double enter(double x, double y, double z, double dx, double dy, double dz, double x1, double y1, double z1, double x2, double y2, double z2) {
      double[] p = {x, y, z}, d = {dx, dy, dz}, lo = {x1, y1, z1}, hi = {x2, y2, z2};
      double tIn = 0.0, tOut = 1.0;
      boolean inside = true;
      for (int a = 0; a < 3; a++) {
         if (p[a] < lo[a] || p[a] > hi[a]) inside = false;
         if (d[a] == 0.0) {
            if (p[a] < lo[a] || p[a] > hi[a]) return -1.0;
            continue;
         }
         double t1 = (lo[a] - p[a]) / d[a], t2 = (hi[a] - p[a]) / d[a];
         tIn = Math.max(tIn, Math.min(t1, t2));
         tOut = Math.min(tOut, Math.max(t1, t2));
      }
      return inside || tIn > tOut ? -1.0 : tIn;
   }

   private static HitResult clipBlocks(Level level, double x, double y, double z, double dx, double dy, double dz, double[] tHit) {
      int[] b = {(int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)};
      double[] p = {x, y, z}, d = {dx, dy, dz}, next = new double[3], step = new double[3];
      Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
      for (int a = 0; a < 3; a++) {
         step[a] = d[a] == 0.0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(d[a]);
         next[a] = d[a] == 0.0 ? Double.POSITIVE_INFINITY : (d[a] > 0 ? b[a] + 1 - p[a] : p[a] - b[a]) * step[a];
      }
      int m = Math.abs(dx) >= Math.abs(dy) ? (Math.abs(dx) >= Math.abs(dz) ? 0 : 2) : (Math.abs(dy) >= Math.abs(dz) ? 1 : 2);
      BlockPos start = new BlockPos(b[0], b[1], b[2]);
      if (dx * dx + dy * dy + dz * dz >= 1.0E-7 && level.m_8055_(start).m_60767_().m_76334_()) {
         tHit[0] = 0.0;
         return new BlockHitResult(new Vec3(x, y, z), faces[m][d[m] > 0 ? 1 : 0], start, true);
      }
      while (true) {
         int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
         double t = next[a];
         if (t > 1.0) break;
         b[a] += d[a] > 0 ? 1 : -1;
         next[a] += step[a];
         BlockPos pos = new BlockPos(b[0], b[1], b[2]);
         if (level.m_8055_(pos).m_60767_().m_76334_()) {
            tHit[0] = t;
            return new BlockHitResult(new Vec3(x + dx * t, y + dy * t, z + dz * t), faces[a][d[a] > 0 ? 1 : 0], pos, false);
         }
      }
      return BlockHitResult.m_82426_(new Vec3(x + dx, y + dy, z + dz), Direction.UP, new BlockPos(b[0], b[1], b[2]));
   }

   /** Turns the yaw and pitch a part (speed) of the way toward the motion. */
   public static void m_37284_(Entity e, float speed) {
      Vec3 v = e.m_20184_();
      double hd = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
      if (hd == 0.0 && v.f_82480_ == 0.0) return;
      float yRot = (float) Math.toDegrees(Math.atan2(v.f_82481_, v.f_82479_)) + 90.0F;
      float xRot = (float) Math.toDegrees(Math.atan2(hd, v.f_82480_)) - 90.0F;
      float xo = e.f_19860_, yo = e.f_19859_;
      while (xRot - xo < -180.0F) xo -= 360.0F;
      while (xRot - xo >= 180.0F) xo += 360.0F;
      while (yRot - yo < -180.0F) yo -= 360.0F;
      while (yRot - yo >= 180.0F) yo += 360.0F;
      e.m_146926_(xo + (xRot - xo) * speed);
      e.m_146922_(yo + (yRot - yo) * speed);
   }
}

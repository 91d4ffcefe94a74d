// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
   private GameType gameMode = GameType.SURVIVAL;

   public ServerPlayer(ServerLevel level) {
      super(level);
   }

   public boolean m_143403_(GameType gameMode) {
      // Only stores the mode; the game also updates abilities and informs clients.
      boolean changed = this.gameMode != gameMode;
      this.gameMode = gameMode;
      return changed;
   }

   public GameType gameMode() {
      return this.gameMode;
   }

   @Override
   public boolean m_7500_() {
      return this.gameMode == GameType.CREATIVE;
   }

   @Override
   public boolean m_5833_() {
      return this.gameMode == GameType.SPECTATOR;
   }
}

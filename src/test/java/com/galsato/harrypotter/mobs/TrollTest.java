/*
 * Gives the player 100 max health and lets a troll at z 8 walk in and hit it. One hit costs 25
 * health and adds 0.4 to the player's vertical motion.
 */
package com.galsato.harrypotter.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class TrollTest extends ModTest {
    @Test
    void walksUpToTheSurvivalPlayerAndHitsItUpwards() {
        player.m_21051_(Attributes.f_22276_).m_22100_(100);
        player.m_21153_(100);
        Troll t = summon("troll", 0, 0, 8);
        double before = 0;
        for (int i = 0; i < 100 && player.m_21223_() == 100; i++) {
            // Records the vertical motion before each tick, so after the loop it holds the value
            // from just before the hit.
            before = player.m_20184_().f_82480_;
            tick(1);
        }
        assertEquals(player, t.m_5448_());
        assertTrue(t.m_20189_() < 8);
        assertEquals(75, player.m_21223_());
        assertEquals(0.4, player.m_20184_().f_82480_ - before, 1e-6);
    }
}

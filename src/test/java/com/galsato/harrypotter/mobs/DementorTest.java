/*
 * A dementor summoned 6 blocks away must target the survival player and, within 100 ticks, take
 * its health from 20 to 16 with the first hit.
 */
package com.galsato.harrypotter.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import org.junit.jupiter.api.Test;

class DementorTest extends ModTest {
    @Test
    void huntsAndHitsTheSurvivalPlayer() {
        Dementor d = summon("dementor", 0, 0, 6);
        for (int i = 0; i < 100 && player.m_21223_() == 20; i++) tick(1);
        assertEquals(player, d.m_5448_());
        assertEquals(16, player.m_21223_());
    }
}

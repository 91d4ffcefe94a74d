/*
 * With spell 17 learnt at level 4, the troll must lose exactly spellCooldownOrDamage(17, 4, true),
 * within 1e-4, so the learnt level feeds the damage.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import org.junit.jupiter.api.Test;

class SectumsempraTest extends ModTest {
    @Test
    void struckMobTakesLevelScaledDamage() {
        run("gamemode creative");
        learn(17, 4);
        Troll troll = summon("troll", 0, 0, 6);
        cast(17);
        tick(20);
        assertEquals(troll.m_21233_() - HarryPotterMod.spellCooldownOrDamage(17, 4, true), troll.m_21223_(), 1e-4);
    }
}

package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import org.junit.jupiter.api.Test;

class IncendioTest extends ModTest {
    @Test
    void struckMobIsHurtAndBurns() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        cast(12);
        tick(20);
        assertTrue(troll.m_21223_() < troll.m_21233_());
        assertTrue(troll.m_20094_() > 100);
    }
}

/*
 * Gives a troll an iron sword through the hold command, casts 16 at it, and expects the held
 * stack's m_41773_ to read 0.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import org.junit.jupiter.api.Test;

class ReparoTest extends ModTest {
    @Test
    void repairsStruckMobsHeldItem() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        run("hold " + troll.m_19879_() + " minecraft:iron_sword 100");
        cast(16);
        tick(20);
        assertEquals(0, troll.m_21205_().m_41773_());
    }
}

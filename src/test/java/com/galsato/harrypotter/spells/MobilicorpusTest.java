/*
 * Checks that the spell cast as 15 seats a troll on a BodyMoverEntity that carries it along the
 * player's look until the mover is removed. It also checks that a Mobilicorpus spawned directly,
 * with no caster, still does the seating.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.spells.mobilicorpus.BodyMoverEntity;
import com.galsato.harrypotter.spells.mobilicorpus.Mobilicorpus;

import org.junit.jupiter.api.Test;

class MobilicorpusTest extends ModTest {
    @Test
    void mobRidesMoverAlongPlayersLookUntilItGoes() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        cast(15);
        tick(10);
        BodyMoverEntity mover = assertInstanceOf(BodyMoverEntity.class, troll.m_20202_());
        double x = troll.m_20185_(), z = troll.m_20189_();
        run("look 90 0");
        tick(20);
        // After turning to yaw 90, the troll moves 5 blocks toward -x in 20 ticks, about 0.25 a
        // tick, while z stays put.
        assertEquals(x - 5, troll.m_20185_(), 0.3);
        assertEquals(z, troll.m_20189_(), 0.01);
        run("look 0 0");
        tick(20);
        assertEquals(z + 5, troll.m_20189_(), 0.3);
        // The mover is gone 210 ticks after the seating was first checked: 20 plus 20 plus 170.
        tick(170);
        assertTrue(mover.m_213877_());
    }

    @Test
    void spellWithoutCasterStillCarriesTheMob() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        level.m_7967_(new Mobilicorpus(level, 0, 1, 3, 0, 0, 0.5));
        tick(10);
        assertInstanceOf(BodyMoverEntity.class, troll.m_20202_());
    }
}

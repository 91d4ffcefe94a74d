/*
 * Builds Birds and IceEntity with their public constructors, using a PatronusDeer as the target,
 * and pins down their timing tick by tick.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.spells.avis.Birds;
import com.galsato.harrypotter.spells.glacius.IceEntity;
import org.junit.jupiter.api.Test;

class PublicConstructorsTest extends ModTest {
    @Test
    void birdsPinToTheCasterHurtItEveryFifteenTicksAndGoAt150() {
        PatronusDeer caster = summon("patronus_deer", 0, 0, 5);
        Birds birds = new Birds(caster, level);
        level.m_7967_(birds);
        tick(14);
        assertEquals(caster, birds.m_20202_());
        // m_21223_ holds at 100 through tick 14, reads 99 at tick 15 and 98 at tick 30, so each
        // hit costs 1 every 15 ticks; removal comes exactly at tick 150.
        assertEquals(100, caster.m_21223_());
        tick(1);
        assertEquals(99, caster.m_21223_());
        tick(15);
        assertEquals(98, caster.m_21223_());
        tick(119);
        assertFalse(birds.m_213877_());
        tick(1);
        assertTrue(birds.m_213877_());
    }

    @Test
    void iceRidesItsOwnerAndGoesOnceTheOwnerThawsAfter100Ticks() {
        PatronusDeer early = summon("patronus_deer", 0, 0, 5), late = summon("patronus_deer", 0, 0, 9);
        early.m_146917_(20);
        late.m_146917_(120);
        IceEntity ice1 = new IceEntity(early, level), ice2 = new IceEntity(late, level);
        level.m_7967_(ice1);
        level.m_7967_(ice2);
        // early's 20 runs out well before tick 100, yet ice1 stays until tick 101. late's 120
        // keeps ice2 through tick 119, and it is gone by tick 121.
        tick(100);
        assertEquals(early, ice1.m_20202_());
        assertEquals(late, ice2.m_20202_());
        tick(1);
        assertTrue(ice1.m_213877_());
        tick(18);
        assertFalse(ice2.m_213877_());
        tick(2);
        assertTrue(ice2.m_213877_());
    }
}

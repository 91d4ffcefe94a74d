/*
 * Casts Incendio with spell 12 and checks it is still in flight 2 ticks later, then casts Finite
 * with spell 22. After 2 more ticks neither the Incendio nor the Finite entity remains.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.spells.finite.Finite;
import com.galsato.harrypotter.spells.incendio.Incendio;


import org.junit.jupiter.api.Test;

class FiniteTest extends ModTest {
    @Test
    void removesNearbySpellsAndItself() {
        run("gamemode creative");
        cast(12);
        tick(2);
        assertEquals(1, all(Incendio.class).size());
        cast(22);
        tick(2);
        assertEquals(0, all(Incendio.class).size());
        assertEquals(0, all(Finite.class).size());
    }
}

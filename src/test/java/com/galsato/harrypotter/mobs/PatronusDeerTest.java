/*
 * Places a dementor, a troll and a patronus deer side by side in creative. After one tick the
 * dementor's motion must be its look direction reversed and doubled on x and z, with 1.5 upward,
 * while the troll's upward motion stays below 1. The deer also refuses a leash and produces
 * PatronusDeer offspring.
 */
package com.galsato.harrypotter.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.mobs.troll.Troll;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PatronusDeerTest extends ModTest {
    @Test
    void flingsUndeadButNotOthersCannotBeLeashedAndBreedsDeer() {
        run("gamemode creative");
        Dementor dementor = summon("dementor", 3, 0, 20);
        Troll troll = summon("troll", -3, 0, 20);
        PatronusDeer deer = summon("patronus_deer", 0, 0, 20);
        tick(1);
        Vec3 look = dementor.m_20154_(), motion = dementor.m_20184_();
        assertEquals(-look.f_82479_ * 2, motion.f_82479_, 1e-9);
        assertEquals(1.5, motion.f_82480_, 1e-9);
        assertEquals(-look.f_82481_ * 2, motion.f_82481_, 1e-9);
        assertTrue(troll.m_20184_().f_82480_ < 1);
        assertFalse(deer.m_6573_(player));
        assertInstanceOf(PatronusDeer.class, deer.m_142606_(level, deer));
    }
}

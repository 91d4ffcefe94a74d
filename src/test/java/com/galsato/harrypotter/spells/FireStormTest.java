/*
 * Drives the spell cast as 24 through a running level. It checks the burn and minimum damage on a
 * nearby troll, and that exactly one FireStormSpawner exists and tracks the player's x and z a
 * tick after a move. It checks that FireStorm entities appear around the new spot, and that
 * casting 91 removes the spawner and resets getUsingSkill to 0.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.spells.fire_storm.FireStorm;
import com.galsato.harrypotter.spells.fire_storm.FireStormSpawner;

import java.util.List;

import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class FireStormTest extends ModTest {
    @Test
    void spawnerFollowsPlayerBurnsNearMobAndCast91EndsIt() {
        run("gamemode creative");
        Troll troll = summon("troll", 1.5, 0, 1.5);
        cast(24);
        tick(20);
        assertTrue(troll.m_20094_() > 0);
        assertTrue(troll.m_21233_() - troll.m_21223_() >= HarryPotterMod.spellCooldownOrDamage(24, 0, true));
        List<FireStormSpawner> spawners = all(FireStormSpawner.class);
        assertEquals(1, spawners.size());
        player.m_6034_(10, 0, 3);
        tick(1);
        // Boxed Double equality, so the spawner must sit exactly on 10.0 and 3.0, not merely close
        // to them.
        assertEquals(List.of(10.0, 3.0), List.of(spawners.get(0).m_20185_(), spawners.get(0).m_20189_()));
        assertFalse(level.m_45976_(FireStorm.class, new AABB(9, -1, 2, 11, 4, 6)).isEmpty());
        cast(91);
        tick(1);
        assertTrue(spawners.get(0).m_213877_());
        assertEquals(0, stats().getUsingSkill());
    }

    @Test
    void stormsStayAroundAPlayerFarFromTheOrigin() {
        run("gamemode creative");
        player.m_6034_(200, 0, -300);
        cast(24);
        tick(40);
        for (FireStorm storm : all(FireStorm.class)) {
            // Each storm's horizontal distance is taken from the player at (200, -300); any storm
            // more than 10 blocks away fails the test.
            assertTrue(Math.hypot(storm.m_20185_() - 200, storm.m_20189_() + 300) < 10);
        }
    }
}

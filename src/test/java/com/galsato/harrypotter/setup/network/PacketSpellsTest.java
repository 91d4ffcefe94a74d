/*
 * Drives the cast command through each range of ids. Spells are gated by learnt level and cooldown
 * in survival, and 18 heals or stops the active skill. 92 summons a dementor in creative, 100 to
 * 108 pick a hotbar slot, and the other ids tried change nothing.
 */
package com.galsato.harrypotter.setup.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.spells.incendio.Incendio;

import java.util.List;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class PacketSpellsTest extends ModTest {
    @Test
    void cast18HealsTenWithoutSkillElseStopsSkill() {
        run("gamemode creative");
        // From 5 health, cast 18 brings the player to 15, a heal of 10 with no skill active.
        player.m_21153_(5);
        cast(18);
        assertEquals(15, player.m_21223_());
        cast(1);
        assertEquals(1, stats().getUsingSkill());
        // With skill 1 active the same cast only resets the skill to 0 and leaves health at 15.
        cast(18);
        assertEquals(0, stats().getUsingSkill());
        assertEquals(15, player.m_21223_());
    }

    @Test
    void cast92SummonsDementorFiveBlocksUpNearPlayerOnlyInCreative() {
        cast(92);
        assertEquals(0, all(Dementor.class).size());
        run("gamemode creative");
        cast(92);
        List<Dementor> dementors = all(Dementor.class);
        assertEquals(1, dementors.size());
        Dementor d = dementors.get(0);
        // The dementor appears at y 5 and within 33 blocks of the origin on x and z.
        assertEquals(5, d.m_20186_());
        assertTrue(Math.abs(d.m_20185_()) <= 33 && Math.abs(d.m_20189_()) <= 33);
    }

    @Test
    void hotbarCastsSelectSlotAndStopSkill() {
        for (int n = 100; n <= 108; n++) {
            stats().setUsingSkill(1);
            // Cast n selects slot n - 100, so 104 selects slot 4, and clears the active skill each
            // time.
            cast(n);
            assertEquals(n - 100, stats().getSelectedHotbar());
            assertEquals(0, stats().getUsingSkill());
        }
    }

    @Test
    void unlearntSpellRefusedInSurvivalAndCastInCreative() {
        cast(12);
        assertEquals(0, all(Incendio.class).size());
        run("gamemode creative");
        cast(12);
        assertEquals(1, all(Incendio.class).size());
    }

    @Test
    void idsOutsideSpellsAndCommandsDoNothing() {
        run("gamemode creative");
        learn(3, 2);
        stats().setUsingSkill(1);
        stats().setSelectedHotbar(3);
        // Tries the first id past the spells, ids on either side of 92 and of the 100 to 108
        // range, and -1.
        for (int id : new int[] {25, 50, 90, 93, 99, 109, -1}) cast(id);
        tick(1);
        // The only entity is the player, so none of these ids spawned anything.
        assertEquals(1, all(Entity.class).size());
        assertEquals(1, stats().getUsingSkill());
        assertEquals(3, stats().getSelectedHotbar());
        assertArrayEquals(new int[25], stats().getSpellCD());
        assertEquals(2, stats().getSpellsLevel()[3]);
    }

    @Test
    void cooldownSetFromTableAfterSurvivalCastRefusesUntilItRunsOutNotForStreamNorInCreative() {
        learn(12, 3);
        cast(12);
        assertEquals(1, all(Incendio.class).size());
        // The cast binds before the multiply: the table value for spell 12 at level 3 is truncated
        // to int and then doubled.
        int cooldown = (int) HarryPotterMod.spellCooldownOrDamage(12, 3, false) * 2;
        assertEquals(cooldown, stats().getSpellCD()[12]);
        // A second cast during the cooldown adds no Incendio.
        cast(12);
        assertEquals(1, all(Incendio.class).size());
        // Ticking for exactly the stored value brings it to 0, and the next cast sets it again.
        tick(cooldown);
        assertEquals(0, stats().getSpellCD()[12]);
        cast(12);
        assertEquals(cooldown, stats().getSpellCD()[12]);
        learn(1, 3);
        // Spell 1 starts a skill and leaves its cooldown at 0; in creative spell 5 sets no
        // cooldown either.
        cast(1);
        assertEquals(1, stats().getUsingSkill());
        assertEquals(0, stats().getSpellCD()[1]);
        run("gamemode creative");
        learn(5, 3);
        cast(5);
        assertEquals(0, stats().getSpellCD()[5]);
    }
}

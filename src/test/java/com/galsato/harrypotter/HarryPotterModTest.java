/*
 * Checks spellCooldownOrDamage for ids 0 to 24. At level 0, damage and cooldown must both be
 * finite and positive. At level 5, damage must be higher and cooldown lower.
 */
package com.galsato.harrypotter;

import static com.galsato.harrypotter.HarryPotterMod.spellCooldownOrDamage;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HarryPotterModTest {
    @Test
    void damageGrowsAndCooldownShrinksWithLevel() {
        for (int id = 0; id < 25; id++) {
            float damage = spellCooldownOrDamage(id, 0, true), cooldown = spellCooldownOrDamage(id, 0, false);
            // The message names the id, so a failure points to the spell at fault.
            assertTrue(Float.isFinite(damage) && damage > 0 && Float.isFinite(cooldown) && cooldown > 0, "id " + id);
            assertTrue(spellCooldownOrDamage(id, 5, true) > damage, "id " + id);
            assertTrue(spellCooldownOrDamage(id, 5, false) < cooldown, "id " + id);
        }
    }
}

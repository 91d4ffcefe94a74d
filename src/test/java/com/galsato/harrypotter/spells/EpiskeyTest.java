/*
 * Casting spell 20 in creative at a troll missing 10 health must heal it by the table amount for
 * spell 20 at level 1. A name tag item nearby must lose gravity and move upward.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

class EpiskeyTest extends ModTest {
    @Test
    void healsStruckMobByTableAmountAndNearbyItemsFloat() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        troll.m_21153_(troll.m_21233_() - 10);
        // The item command's output holds the new entity's id from index 8 onward; it is parsed
        // and looked up in the level.
        ItemEntity item = (ItemEntity) level.m_6815_(Integer.parseInt(run("item minecraft:name_tag 1 0 4").substring(8)));
        cast(20);
        tick(20);
        assertEquals(troll.m_21233_() - 10 + HarryPotterMod.spellCooldownOrDamage(20, 1, true), troll.m_21223_(), 1e-4);
        assertTrue(item.m_20068_());
        assertTrue(item.m_20184_().f_82480_ > 0);
    }
}

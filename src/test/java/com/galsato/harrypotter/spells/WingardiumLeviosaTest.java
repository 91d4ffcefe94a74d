/*
 * Casts 19 at a troll six blocks off and expects it to carry MobEffects.f_19620_, while a name tag
 * item at (1, 0, 4) gets m_20068_ set and an upward velocity.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

class WingardiumLeviosaTest extends ModTest {
    @Test
    void struckMobLevitatesAndNearbyItemsFloat() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        // run's output must hold the new item's entity id from its ninth character on; otherwise
        // parseInt throws.
        ItemEntity item = (ItemEntity) level.m_6815_(Integer.parseInt(run("item minecraft:name_tag 1 0 4").substring(8)));
        cast(19);
        tick(20);
        assertTrue(troll.m_21023_(MobEffects.f_19620_));
        assertTrue(item.m_20068_());
        assertTrue(item.m_20184_().f_82480_ > 0);
    }
}

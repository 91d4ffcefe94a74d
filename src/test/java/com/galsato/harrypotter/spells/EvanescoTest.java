/*
 * Spell 23 cast at a troll in creative makes it invisible: the effect is present 20 ticks after
 * the cast and gone 290 ticks later, at tick 310.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class EvanescoTest extends ModTest {
    @Test
    void struckMobIsInvisibleFor300Ticks() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        cast(23);
        tick(20);
        assertTrue(troll.m_21023_(MobEffects.f_19609_));
        tick(290);
        assertTrue(!troll.m_21023_(MobEffects.f_19609_));
    }
}

/*
 * Casting spell 21 in creative at a troll 6 blocks ahead must, within 40 ticks, leave its motion
 * at exactly 0 sideways and 1.5 upward.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AlarteAscendareTest extends ModTest {
    @Test
    void struckMobsMotionBecomesStraightUp() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        cast(21);
        // The loop stops once upward motion reaches 1, which marks the spell's hit.
        for (int i = 0; i < 40 && troll.m_20184_().f_82480_ < 1; i++) tick(1);
        Vec3 v = troll.m_20184_();
        assertEquals(List.of(0.0, 1.5, 0.0), List.of(v.f_82479_, v.f_82480_, v.f_82481_));
    }
}

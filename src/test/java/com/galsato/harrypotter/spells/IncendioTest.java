/*
 * Checks the spell cast as 12 on a mob six blocks off and on a placed block. The mob's m_21223_
 * must fall below m_21233_ and its m_20094_ must pass 100, and f_50083_ must appear one step
 * nearer the caster than the struck block.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class IncendioTest extends ModTest {
    @Test
    void struckMobIsHurtAndBurns() {
        run("gamemode creative");
        Troll troll = summon("troll", 0, 0, 6);
        cast(12);
        tick(20);
        assertTrue(troll.m_21223_() < troll.m_21233_());
        assertTrue(troll.m_20094_() > 100);
    }

    @Test
    void struckBlockGetsFireBesideTheStruckFace() {
        run("gamemode creative");
        level.m_46597_(new BlockPos(0, 1, 5), Blocks.f_50069_.m_49966_());
        cast(12);
        tick(20);
        assertTrue(level.m_8055_(new BlockPos(0, 1, 4)).m_60713_(Blocks.f_50083_));
    }
}

/*
 * Tests the glowing air that a creative cast of spell 13 places at the origin where the player
 * stands. The block starts at AGE 0 and ages once per 20 ticks. It turns into plain air after 1200
 * ticks, or at once when the block above it changes.
 */
package com.galsato.harrypotter.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LumosTest extends ModTest {
    final BlockPos here = new BlockPos(0, 0, 0);

    @BeforeEach
    void light() {
        // Creative mode lets the cast through without the spell being learnt first.
        run("gamemode creative");
        cast(13);
    }

    BlockState state() {
        return level.m_8055_(here);
    }

    @Test
    void lumosLightsThePlayersBlock() {
        assertTrue(state().m_60713_(Registrations.GLOWING_AIR.get()));
        assertEquals(0, state().m_61143_(Lumos.AGE));
    }

    @Test
    void glowingAirAgesAndGoesOutAfterAMinute() {
        tick(20);
        assertEquals(1, state().m_61143_(Lumos.AGE));
        // After 20 + 1179 = 1199 ticks the age is 59, and the next tick clears the block, so it
        // lasts exactly 1200 ticks.
        tick(1179);
        assertEquals(59, state().m_61143_(Lumos.AGE));
        tick(1);
        assertTrue(state().m_60713_(Blocks.f_50016_));
    }

    @Test
    void neighbourChangeRemovesGlowingAir() {
        assertTrue(state().m_60713_(Registrations.GLOWING_AIR.get()));
        // Setting a block directly above is the neighbour change that clears the glowing air
        // straight away.
        level.m_46597_(here.m_7494_(), Blocks.f_50069_.m_49966_());
        assertTrue(state().m_60713_(Blocks.f_50016_));
    }
}

/*
 * Covers the remaining spells, mostly one behaviour per test, with creative mode set before every
 * test. Each test casts a spell by number at summoned mobs or placed blocks, advances ticks, and
 * asserts positions, velocities, m_21223_ values and removal ticks. Several tests tick one at a
 * time until a watched value first changes, capped at 20 to 40 ticks, so later timings count from
 * that tick.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.mobs.death_eater.DeathEater;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.aqua_eructo.AquaEructo;
import com.galsato.harrypotter.spells.aqua_eructo.AquaEructoSpawner;
import com.galsato.harrypotter.spells.avis.Avis;
import com.galsato.harrypotter.spells.confringo.Confringo;
import com.galsato.harrypotter.spells.fumos.Fumos;
import com.galsato.harrypotter.spells.glacius.Glacius;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpellsTest extends ModTest {
    @BeforeEach
    void creative() {
        run("gamemode creative");
    }

    /**
     * Compares each component within 1e-6, so positions and velocities must match almost exactly.
     */
    static void near(double x, double y, double z, Vec3 v) {
        assertEquals(x, v.f_82479_, 1e-6);
        assertEquals(y, v.f_82480_, 1e-6);
        assertEquals(z, v.f_82481_, 1e-6);
    }

    static void near(Vec3 want, Vec3 v) {
        near(want.f_82479_, want.f_82480_, want.f_82481_, v);
    }

    @Test
    void accioBringsNearbyItemsAndStruckMobToPlayer() {
        player.m_6034_(2, 0, 1);
        run("item minecraft:name_tag 4 0 5");
        Troll troll = summon("troll", 2, 0, 12);
        cast(0);
        tick(8);
        // Both the item from (4, 0, 5) and the troll struck at (2, 0, 12) must end on the player's
        // position after 8 ticks.
        near(player.m_20182_(), all(ItemEntity.class).get(0).m_20182_());
        near(player.m_20182_(), troll.m_20182_());
    }

    @Test
    void aquaEructoStreamPutsOutAndPushesMobUntilStopped() {
        run("look -90 0");
        Troll troll = summon("troll", 5, 0, 0);
        troll.m_20254_(10);
        cast(1);
        tick(2);
        assertEquals(2, all(AquaEructo.class).size());
        // Waits for the first tick the troll's y velocity turns positive, at most 20 ticks, so the
        // push is checked on the tick it lands.
        for (int i = 0; i < 20 && troll.m_20184_().f_82480_ <= 0; i++) tick(1);
        assertEquals(0, troll.m_20094_());
        Vec3 look = player.m_20154_();
        // The velocity must equal 0.15 times the look's x and z, with 0.2 up.
        near(look.f_82479_ * 0.15F, 0.2F, look.f_82481_ * 0.15F, troll.m_20184_());
        player.m_6034_(-3, 0, 2);
        tick(1);
        AquaEructoSpawner spawner = all(AquaEructoSpawner.class).get(0);
        assertEquals(-3, spawner.m_20185_(), 1e-9);
        assertEquals(2, spawner.m_20189_(), 1e-9);
        cast(91);
        tick(1);
        // After the stop, the stream may only shrink: the count one tick after cast 91 is an upper
        // bound three ticks later.
        int left = all(AquaEructo.class).size();
        tick(3);
        assertTrue(spawner.m_213877_());
        assertTrue(all(AquaEructo.class).size() <= left);
    }

    @Test
    void aquaEructoStreamOnAWallLeavesItsBlocks() {
        learn(1, 16);
        // Builds a two-wide, three-high wall of f_50069_ at z = 4; all six blocks must survive at
        // spell level 16.
        for (int x = -1; x <= 0; x++) for (int y = 0; y <= 2; y++) level.m_46597_(new BlockPos(x, y, 4), Blocks.f_50069_.m_49966_());
        cast(1);
        tick(5);
        for (int x = -1; x <= 0; x++) for (int y = 0; y <= 2; y++) assertEquals(Blocks.f_50069_, level.m_8055_(new BlockPos(x, y, 4)).m_60734_());
    }

    @Test
    void avadaKedavraKillsStruckMob() {
        Troll troll = summon("troll", 0, 0, 6);
        cast(3);
        tick(10);
        assertTrue(troll.m_21224_());
    }

    @Test
    void avadaKedavraSparesOnlyTheCastersOwnBroom() {
        BroomStick broom = summon("broomstick", 0, 0, 4);
        run("use " + broom.m_19879_());
        run("look 0 10");
        cast(3);
        tick(10);
        // While the caster rides, a cast tilted 10 degrees must not kill the caster's own broom;
        // once dismounted at the origin, the same cast kills it.
        assertSame(broom, player.m_20202_());
        assertFalse(broom.m_21224_());
        player.m_8127_();
        player.m_6034_(0, 0, 0);
        cast(3);
        tick(10);
        assertTrue(broom.m_21224_());
    }

    @Test
    void avisLatchesOnAndPecksEvery15TicksUntil100() {
        Troll troll = summon("troll", 0, 0, 4);
        cast(4);
        // Ticks until m_21223_ first leaves 80. It reads 78, then 76 after 15 ticks, and 66 when
        // the Avis goes 100 ticks after latching, which fits seven pecks of 2.
        for (int i = 0; i < 30 && troll.m_21223_() == 80; i++) tick(1);
        Avis avis = all(Avis.class).get(0);
        assertSame(troll, avis.m_20202_());
        assertEquals(78, troll.m_21223_());
        tick(15);
        assertEquals(76, troll.m_21223_());
        tick(84);
        assertFalse(avis.m_213877_());
        tick(1);
        assertTrue(avis.m_213877_());
        assertEquals(66, troll.m_21223_());
    }

    @Test
    void confringoHurtsStruckMobAndThoseWithin2() {
        learn(5, 4);
        Troll struck = summon("troll", 0, 0, 4);
        Troll near = summon("troll", 2, 0, 4);
        Troll far = summon("troll", 3.5, 0, 4);
        cast(5);
        tick(15);
        // struck and near, 2 blocks apart, both drop from 80 to 68; far, 3.5 blocks from struck,
        // keeps 80.
        assertEquals(68, struck.m_21223_());
        assertEquals(68, near.m_21223_());
        assertEquals(80, far.m_21223_());
        assertTrue(all(Confringo.class).isEmpty());
    }

    @Test
    void depulsoPushesEntitiesNearItsPath() {
        run("look 45 0");
        Troll troll = summon("troll", -4, 0, 5);
        Troll far = summon("troll", -9, 0, 0);
        cast(6);
        // Waits until the troll's y velocity is exactly 1, then checks that x and z are twice the
        // look direction.
        for (int i = 0; i < 20 && troll.m_20184_().f_82480_ != 1; i++) tick(1);
        Vec3 look = player.m_20154_();
        near(look.f_82479_ * 2, 1, look.f_82481_ * 2, troll.m_20184_());
        assertTrue(far.m_20184_().f_82480_ < 0.5);
    }

    @Test
    void expectoPatronumDeerFlingsUndeadThenVanishes() {
        level.m_46597_(new BlockPos(0, 1, 6), Blocks.f_50069_.m_49966_());
        Dementor dementor = summon("dementor", 3, 0, 6);
        dementor.m_146922_(30);
        Troll troll = summon("troll", -3, 0, 6);
        cast(7);
        for (int i = 0; i < 40 && all(PatronusDeer.class).isEmpty(); i++) tick(1);
        PatronusDeer deer = all(PatronusDeer.class).get(0);
        // With a block at (0, 1, 6), the deer must appear at y 2, with z between 4 and 6.
        assertEquals(2, deer.m_20186_(), 1e-9);
        assertTrue(deer.m_20189_() > 4 && deer.m_20189_() < 6);
        tick(1);
        Vec3 look = dementor.m_20154_();
        // One tick later, the dementor must be flung backward along its own look at twice its
        // length, with 1.5 up; the troll gets less than 1 up.
        near(-look.f_82479_ * 2, 1.5, -look.f_82481_ * 2, dementor.m_20184_());
        assertTrue(troll.m_20184_().f_82480_ < 1);
        // The deer survives 200 ticks after it is first seen and is gone on the 201st.
        tick(199);
        assertFalse(deer.m_213877_());
        tick(1);
        assertTrue(deer.m_213877_());
    }

    @Test
    void expelliarmusDropsTheDeathEatersWand() {
        DeathEater eater = summon("death_eater", 0, 0, 6);
        cast(8);
        tick(20);
        assertTrue(eater.m_21205_().m_41619_());
        // The death eater's main hand ends empty, and the first ItemEntity is the APPRENTICE_WAND.
        assertEquals(Registrations.APPRENTICE_WAND.get(), all(ItemEntity.class).get(0).m_32055_().m_41720_());
    }

    @Test
    void fumosEndsAfter20Ticks() {
        cast(9);
        // Fumos must still exist on tick 19 and be gone on tick 20.
        tick(19);
        Fumos fumos = all(Fumos.class).get(0);
        tick(1);
        assertTrue(fumos.m_213877_());
    }

    @Test
    void glaciusFreezesAndRidesMobWithin1For200Ticks() {
        Troll troll = summon("troll", 1.5, 0, 4);
        cast(10);
        for (int i = 0; i < 30 && troll.m_146888_() == 0; i++) tick(1);
        Glacius glacius = all(Glacius.class).get(0);
        // From the first tick m_146888_ is nonzero, it reads 600, m_21223_ is 75, and the Glacius
        // rides the troll for exactly 200 more ticks.
        assertEquals(600, troll.m_146888_());
        assertEquals(75, troll.m_21223_());
        assertSame(troll, glacius.m_20202_());
        tick(199);
        assertFalse(glacius.m_213877_());
        tick(1);
        assertTrue(glacius.m_213877_());
    }

    @Test
    void glaciusTurnsWaterToIce() {
        for (int z = 3; z < 7; z++) level.m_46597_(new BlockPos(0, 1, z), Blocks.f_49990_.m_49966_());
        cast(10);
        tick(20);
        assertTrue(all(Glacius.class).isEmpty());
        int ice = 0;
        // Water fills z = 3 to 6, yet exactly one position from z = 2 to 6 must hold f_50126_, and
        // no Glacius may remain.
        for (int z = 2; z < 7; z++) if (level.m_8055_(new BlockPos(0, 1, z)).m_60713_(Blocks.f_50126_)) ice++;
        assertEquals(1, ice);
    }
}

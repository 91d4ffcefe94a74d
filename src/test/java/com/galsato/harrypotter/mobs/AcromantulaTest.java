/*
 * Checks the acromantula's size and what follows from it. A spawned size lies in 1 to 39, max
 * health is 5 + size, and attack damage is 1 + size / 5. In the default world its bite takes that
 * much health and gives 140 ticks of f_19614_. Saved sizes are clamped to 1 to 127, and the bite
 * poisons for 300 ticks on hard and not at all on easy.
 */
package com.galsato.harrypotter.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.acromantula.Acromantula;
import com.galsato.harrypotter.setup.Registrations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class AcromantulaTest extends ModTest {
    /**
     * Creates an acromantula and reads the tag into it, bypassing the spawn roll.
     */
    private Acromantula load(CompoundTag tag) {
        Acromantula a = Registrations.ACROMANTULA.get().m_20615_(level);
        a.m_20258_(tag);
        return a;
    }

    private void awaitBite() {
        // Ticks one at a time until the player's health falls below 20, giving up after 100 ticks.
        for (int i = 0; i < 100 && player.m_21223_() == 20; i++) tick(1);
    }

    @Test
    void spawnRollSetsSizeAndStatsItsBitePoisonsAndSizeSurvivesSaveLoad() {
        Acromantula a = summon("acromantula", 0, 0, 4);
        while (a.getSize() == 1) { // size 1 is also the default, so a reload would not show it
            a.m_146870_();
            a = summon("acromantula", 0, 0, 4);
        }
        int size = a.getSize();
        assertTrue(size <= 39);
        assertEquals(5 + size, a.m_21233_());
        assertEquals(5 + size, a.m_21223_());
        // Integer division: size 12 gives 1 + 12 / 5 = 3 attack damage.
        assertEquals(1 + size / 5, a.m_21133_(Attributes.f_22281_));
        awaitBite();
        // The bite removes exactly the attack damage, so with size 12 the player is left on 17.
        assertEquals(20 - (1 + size / 5), player.m_21223_());
        assertEquals(140, player.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(size, load(a.m_20240_(new CompoundTag())).getSize());
    }

    @Test
    void sizeStaysWithinBoundsFromTheRollAndFromASave() {
        int min = 99, max = 0;
        // 800 summons are counted on to reach both ends of the roll, so both 1 and 39 must appear.
        for (int i = 0; i < 800; i++) {
            int s = this.<Acromantula>summon("acromantula", 0, 0, 40).getSize();
            min = Math.min(min, s);
            max = Math.max(max, s);
        }
        assertEquals(1, min);
        assertEquals(39, max);
        CompoundTag tag = new CompoundTag();
        // A negative saved size is raised to 1.
        tag.m_128405_("Size", -10);
        assertEquals(1, load(tag).getSize());
        tag.m_128405_("Size", 500);
        Acromantula big = load(tag);
        // A saved 500 is capped at 127, and the stats follow: 5 + 127 = 132 health and 1 + 127 / 5
        // = 26 attack.
        assertEquals(127, big.getSize());
        assertEquals(132, big.m_21233_());
        assertEquals(26, big.m_21133_(Attributes.f_22281_));
    }

    @Test
    void bitePoisonsLongerOnHardAndNotAtAllOnEasy() {
        for (String difficulty : new String[] {"hard", "easy"}) {
            // Each difficulty gets a fresh world, so the fields that ModTest filled in are
            // replaced here.
            Launcher.newWorld();
            level = Launcher.level;
            player = Launcher.player;
            run("difficulty " + difficulty);
            summon("acromantula", 0, 0, 4);
            awaitBite();
            // Health falls on both difficulties, so on easy the bite lands but gives no poison.
            assertTrue(player.m_21223_() < 20);
            MobEffectInstance poison = player.m_21124_(MobEffects.f_19614_);
            if (difficulty.equals("hard")) assertEquals(300, poison.m_19557_());
            else assertNull(poison);
        }
    }
}

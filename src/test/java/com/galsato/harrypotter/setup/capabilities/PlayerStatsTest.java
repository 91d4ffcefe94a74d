/*
 * Saves the player's stats capability to a tag and loads it into a fresh world's player. It checks
 * that levels, cooldowns, the using-skill value and the selected hotbar slot come back. It also
 * checks that a save whose spellsLevel has one entry is padded to 25 and still allows casting.
 */
package com.galsato.harrypotter.setup.capabilities;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class PlayerStatsTest extends ModTest {
    /**
     * Replaces the world first, so the loaded stats belong to a new player rather than the saved
     * one.
     */
    private IPlayerStats loadIntoNewWorld(CompoundTag tag) {
        Launcher.newWorld();
        level = Launcher.level;
        player = Launcher.player;
        player.m_20258_(tag);
        return stats();
    }

    @Test
    void levelsCooldownsSkillAndHotbarComeBackAfterSaveAndLoad() {
        learn(12, 3);
        learn(1, 2);
        cast(12);
        cast(105);
        // Cast 1 comes after 105 because a hotbar cast clears the active skill; the final values
        // are skill 1 and slot 5.
        cast(1);
        int[] levels = stats().getSpellsLevel().clone(), cds = stats().getSpellCD().clone();
        assertTrue(cds[12] > 0);
        IPlayerStats loaded = loadIntoNewWorld(player.m_20240_(new CompoundTag()));
        assertArrayEquals(levels, loaded.getSpellsLevel());
        assertArrayEquals(cds, loaded.getSpellCD());
        assertEquals(1, loaded.getUsingSkill());
        assertEquals(5, loaded.getSelectedHotbar());
    }

    @Test
    void anOlderSaveWithShortArraysIsPaddedAndCastsStillWork() {
        CompoundTag stats = new CompoundTag(), caps = new CompoundTag(), tag = new CompoundTag();
        // Only spellsLevel is written, with value 2 for spell 0, nested under ForgeCaps and the
        // capability's key.
        stats.m_128385_("spellsLevel", new int[] {2});
        caps.m_128365_("harrypotter:player_stats", stats);
        tag.m_128365_("ForgeCaps", caps);
        IPlayerStats loaded = loadIntoNewWorld(tag);
        assertEquals(25, loaded.getSpellsLevel().length);
        assertEquals(2, loaded.getSpellsLevel()[0]);
        cast(0);
        assertTrue(loaded.getSpellCD()[0] > 0);
    }
}

package com.galsato.harrypotter;

import com.galsato.harrypotter.setup.capabilities.IPlayerStats;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod once through the stand-in loader and gives each test a fresh server level with one
 * joined player; commands go through the stand-in's console, casts through the mod's channel.
 */
public abstract class ModTest {
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void newWorld() {
        Launcher.newWorld();
        level = Launcher.level;
        player = Launcher.player;
    }

    protected String run(String command) {
        return Launcher.run(command);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Entity> T summon(String id, double x, double y, double z) {
        String out = run("summon harrypotter:" + id + " " + x + " " + y + " " + z);
        return (T) level.m_6815_(Integer.parseInt(out.substring(out.lastIndexOf(' ') + 1)));
    }

    /** The level's entities of a class that are not removed. */
    protected <T> List<T> all(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : level.m_8583_()) if (type.isInstance(e)) out.add(type.cast(e));
        return out;
    }

    protected void cast(int spellId) {
        run("cast " + spellId);
    }

    protected void tick(int ticks) {
        run("tick " + ticks);
    }

    protected IPlayerStats stats() {
        return player.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).resolve().orElseThrow();
    }

    /** Gives the player a level in a spell, so a survival player may cast it. */
    protected void learn(int spellId, int spellLevel) {
        stats().getSpellsLevel()[spellId] = spellLevel;
    }
}

/*
 * Gives each player entity its stats through the capability system and carries them through saves.
 * getStats builds the PlayerStats object lazily, so getCapability, serializeNBT and deserializeNBT
 * all share one instance per provider. Only the stats capability is answered; any other request
 * gets an empty optional.
 */
package com.galsato.harrypotter.setup.capabilities;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player; saves and loads the player's stats with the player.
 */
public class PlayerStatsProvider implements ICapabilitySerializable<CompoundTag> {
    public static Capability<IPlayerStats> PLAYER_STATS_CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});

    private PlayerStats stats;
    /**
     * The optional resolves through getStats, so the stats are created on first request rather
     * than when the provider is built.
     */
    private final LazyOptional<IPlayerStats> optional = LazyOptional.of(this::getStats);

    private PlayerStats getStats() {
        if (stats == null) {
            stats = new PlayerStats();
        }
        return stats;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == PLAYER_STATS_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        getStats().saveNBT(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Loading fills the same instance that getCapability hands out, so code holding the
        // capability sees the loaded values.
        getStats().loadNBT(tag);
    }
}

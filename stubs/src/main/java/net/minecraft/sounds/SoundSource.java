// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}

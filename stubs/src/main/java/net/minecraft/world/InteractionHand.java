// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}

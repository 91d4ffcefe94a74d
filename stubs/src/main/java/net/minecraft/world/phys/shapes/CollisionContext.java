// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.phys.shapes;

/** Only a type here (what asks for a block's shape). */
public interface CollisionContext {
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157797_ = new GameEvent("block_place", 16);
    private final String name;
    private final int radius;

    public GameEvent(String name, int radius) {
        this.name = name;
        this.radius = radius;
    }

    public String toString() {
        return "Game Event{ " + name + " , " + radius + "}";
    }
}

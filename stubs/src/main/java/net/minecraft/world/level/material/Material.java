// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false, false); // AIR
    public static final Material f_76278_ = new Material(true, false); // STONE
    public static final Material f_76305_ = new Material(false, true); // WATER
    public static final Material f_76307_ = new Material(false, true); // LAVA
    public static final Material f_76309_ = new Material(false, false); // FIRE
    public static final Material f_76276_ = new Material(true, false); // ICE
    private final boolean blocksMotion;
    private final boolean liquid;

    public Material(boolean blocksMotion, boolean liquid) {
        this.blocksMotion = blocksMotion;
        this.liquid = liquid;
    }

    public boolean m_76334_() {
        return blocksMotion;
    }

    public boolean m_76332_() {
        return liquid;
    }
}

// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false); // AIR
    public static final Material f_76278_ = new Material(true); // STONE
    public static final Material f_76305_ = new Material(false); // WATER
    public static final Material f_76307_ = new Material(false); // LAVA
    public static final Material f_76309_ = new Material(false); // FIRE
    public static final Material f_76276_ = new Material(true); // ICE
    private final boolean blocksMotion;

    public Material(boolean blocksMotion) {
        this.blocksMotion = blocksMotion;
    }

    public boolean m_76334_() {
        return blocksMotion;
    }
}

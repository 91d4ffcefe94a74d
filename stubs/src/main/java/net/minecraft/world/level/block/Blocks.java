// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.f_76296_).m_60910_().m_222994_().m_60996_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60978_(1.5F)));
    /**
     * Water and lava are plain Block instances here; in the game they are liquid blocks
     * (LiquidBlock) with fluid behaviour.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F).m_222994_()));
    public static final Block f_49991_ = register("lava", new Block(Properties.m_60939_(Material.f_76307_).m_60910_().m_60978_(100.0F).m_60953_(s -> 15).m_222994_()));
    public static final Block f_50083_ = register("fire", new BaseFireBlock(Properties.m_60939_(Material.f_76309_).m_60910_().m_60966_().m_60953_(s -> 15)));
    public static final Block f_50126_ = register("ice", new Block(Properties.m_60939_(Material.f_76276_).m_60978_(0.5F)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }
}

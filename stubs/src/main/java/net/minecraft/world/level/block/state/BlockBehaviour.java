// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    /** The state after the neighbour at neighborPos changed to neighborState. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /**
     * Always false here; the game returns the randomly-ticking flag set in the block's properties.
     */
    public boolean m_6724_(BlockState state) {
        return false;
    }

    /**
     * Does nothing here; the game's default passes the call on to the block's scheduled tick.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The game's default is the full cube (Shapes.block()); here every block without an
        // override has an empty shape.
        return Shapes.m_83040_(); // plain: the stand-in has no outlines
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** Only the material and the air flag matter to the stand-in; the other settings are accepted and ignored. */
    public static class Properties {
        final Material material;
        boolean isAir;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            return this;
        }

        public Properties m_222994_() {
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60978_(float strength) {
            return this;
        }

        public Properties m_60996_() {
            isAir = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        public Block m_60734_() {
            return f_61112_;
        }

        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        public boolean m_60795_() {
            return f_61112_.f_60439_.isAir;
        }

        public Material m_60767_() {
            return f_61112_.f_60439_.material;
        }

        public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(m_7160_(), direction, neighborState, level, pos, neighborPos);
        }
    }
}

/*
 * Defines a block drawn with RenderShape.INVISIBLE that carries an age state and gets a
 * SimpleLightBlockEntity at its position. Forge hooks stop it from dropping in explosions, being
 * harvested or burning, and report that it can sustain any plant. When pLevel.f_46443_ is false, a
 * ticker forwards each tick to SimpleLightBlockEntity.animateTick. The m_7417_ hook ignores its
 * arguments and always returns the default state of Blocks.f_50016_.
 */
package com.galsato.harrypotter.blocks;

import com.galsato.harrypotter.setup.Registrations;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class Lumos extends BaseEntityBlock {
    protected static final int AABB_STANDING_OFFSET = 2;


    /**
     * Integer property named "age" with bounds 0 and 60; the constructor starts every default
     * state at 0.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age",0,60);

    public Lumos(BlockBehaviour.Properties properties) {
        super(properties);
        // Uses the state definition that m_7926_ filled in, so AGE must be added there for this
        // default to be set.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    /**
     * False for every state and explosion, so blowing the block up yields no drop.
     */
    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter world, BlockPos pos, Explosion explosion) {
        return false;
    }

    /**
     * True for any facing and plant type, regardless of the block's age.
     */
    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        return true;
    }

    /**
     * No player can harvest this block with any tool.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        return false;
    }

    /**
     * Never flammable from any face, so fire cannot consume it.
     */
    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return false;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }
    /**
     * Returns the same shape for every state and context; the position and collision context are
     * not consulted.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Ignores direction, neighbour state and positions, so the answer is the same for every
     * neighbour change.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);

    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);
    }

    /**
     * Each placed block gets its own SimpleLightBlockEntity built from the same position and
     * state.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SimpleLightBlockEntity(pos, state);
    }


    /**
     * Hands out a ticker only when pLevel.f_46443_ is false and the requested type matches
     * Registrations.GLOWING_AIR_BLOCK_ENTITY; in every other case it returns null and the entity
     * does not tick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        return !pLevel.f_46443_ ? m_152132_(pBlockEntityType, Registrations.GLOWING_AIR_BLOCK_ENTITY.get(), (level, pos, state, blockEntity) -> {
            SimpleLightBlockEntity.animateTick(level, pos, state, blockEntity);
        }) : null;
    }
}

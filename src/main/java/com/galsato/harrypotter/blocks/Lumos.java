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
     * Blocks of this type carry an age from 0 to 60, starting at 0.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age",0,60);

    public Lumos(BlockBehaviour.Properties p_49795_) {
        super(p_49795_);
        // AGE must already be registered in the state definition below, or setting it on the
        // default state fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_51790_) {
        p_51790_.m_61104_(AGE);
    }

    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter world, BlockPos pos, Explosion explosion) {
        // Explosions never drop anything from this block.
        return false;
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        return true;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Players can never harvest it for a drop.
        return false;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return false;
    }

    /**
     * Nothing is drawn for the block itself.
     */
    public RenderShape m_7514_(BlockState p_49232_) {
        return RenderShape.INVISIBLE;
    }
    @Override
    public VoxelShape m_5940_(BlockState p_49751_, BlockGetter p_49752_, BlockPos p_49753_, CollisionContext p_49754_) {
        // An empty shape leaves nothing to outline or select.
        return Shapes.m_83040_();
    }

    @Override
    public BlockState m_7417_(BlockState p_49774_, Direction p_49775_, BlockState p_49776_, LevelAccessor p_49777_, BlockPos p_49778_, BlockPos p_49779_) {
        // Any neighbouring shape update replaces this block with air, so a change next to it
        // removes it.
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public boolean m_6724_(BlockState p_152180_) {
        // Random ticks are always requested.
        return true;
    }

    @Override
    public void m_213898_(BlockState p_222954_, ServerLevel p_222955_, BlockPos p_222956_, RandomSource p_222957_) {
        super.m_213898_(p_222954_, p_222955_, p_222956_, p_222957_);

    }

    @Override
    public void m_214162_(BlockState p_222956_1_, Level p_222956_2_, BlockPos p_222956_3_, RandomSource p_222956_4_) {
        super.m_214162_(p_222956_1_, p_222956_2_, p_222956_3_, p_222956_4_);
    }

    public BlockEntity m_142194_(BlockPos p_153045_, BlockState p_153046_) {
        return new SimpleLightBlockEntity(p_153045_, p_153046_);
    }


    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A ticker is only returned on the server, and only when the requested type is the glowing
        // air block entity type. The cast depends on that type check.
        return !pLevel.f_46443_ ? m_152132_(pBlockEntityType, Registrations.GLOWING_AIR_BLOCK_ENTITY.get(), (p_152116_, p_152117_, p_152118_, p_152119_) -> {
            SimpleLightBlockEntity.animateTick(p_152116_, p_152117_, p_152118_, (SimpleLightBlockEntity) p_152119_);
        }) : null;
    }
}

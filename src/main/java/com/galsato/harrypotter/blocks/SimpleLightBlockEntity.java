package com.galsato.harrypotter.blocks;

import com.galsato.harrypotter.setup.Registrations;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The glowing air's block entity: ages the light one step a second until it goes out.
 */
public class SimpleLightBlockEntity extends BlockEntity {
    private int ticks;

    public SimpleLightBlockEntity(BlockPos pos, BlockState state) {
        super(Registrations.GLOWING_AIR_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Server ticker: every 20 ticks AGE goes up by one; when it reaches 60 the block turns back into
     * air, so a light lasts about a minute.
     */
    public static void animateTick(Level level, BlockPos pos, BlockState state, SimpleLightBlockEntity entity) {
        if (++entity.ticks < 20) {
            return;
        }
        entity.ticks = 0;
        int age = state.m_61143_(Lumos.AGE) + 1;
        if (age >= 60) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        } else {
            // Flag 2 | 16: no shape update for the neighbours, so a light next to it stays.
            level.m_7731_(pos, state.m_61124_(Lumos.AGE, age), 18);
        }
    }
}

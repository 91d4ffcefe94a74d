/*
 * AquaEructo is a water-spell projectile that clears and places blocks and pushes entities. On a
 * block hit on the server, it removes the block on the hit face's side when it matches f_50083_.
 * It then rolls a percent chance from the owner's stats capability to put f_49990_ above the hit
 * block. On an entity hit, it resets m_7311_ when m_20094_ is positive. It makes the same roll at
 * the entity's block and pushes the entity along the owner's look direction. Both roll paths use
 * spell slot 1 and need a LivingEntity owner that has the capability.
 */
package com.galsato.harrypotter.spells.aqua_eructo;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class AquaEructo extends WaterSpell {

    public AquaEructo(EntityType<? extends AquaEructo> type, Level world) {
        super(type,world);
    }

    public AquaEructo(Level world, LivingEntity shooter, double x, double y, double z) {
        super(Registrations.AQUA_ERUCTO.get(), shooter, x, y, z, world);
    }

    public AquaEructo(Level world, Entity shooter, double x, double y, double z) {
        super(Registrations.AQUA_ERUCTO.get(), shooter, x, y, z, world);
    }

    @Override
    public boolean m_6060_() {
        // m_7311_ is cleared to 0 on each call, and the result is always false.
        m_7311_(0);
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    public AquaEructo(Level world, double x, double y, double z, double directionX, double directionY, double directionZ) {
        super(Registrations.AQUA_ERUCTO.get(), x, y, z, directionX, directionY, directionZ, world);
    }

    @Override
    protected void m_8060_(BlockHitResult rayTraceResult) {

        if (!f_19853_.f_46443_) {

            // m_121945_ is given the hit face, so the checked position is the block beside the hit
            // block on that face's side, not the hit block itself.
            BlockPos blockPos = rayTraceResult.m_82425_().m_121945_(rayTraceResult.m_82434_());
            if (f_19853_.m_8055_(blockPos).m_60713_(Blocks.f_50083_)) {
                // The matching block is handed to m_7471_ with false. This happens before the
                // chance roll and does not depend on the owner.
                f_19853_.m_7471_(blockPos, false);
            }
            // A null or non-living owner skips the roll entirely. The parent hit handling at the
            // end still runs.
            if (m_37282_() != null) {
                if (m_37282_() instanceof LivingEntity) {

                    m_37282_().getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {

                        // chance to place water depends on the spell level
                        // x lies in [0, 100) and passes when it is at most the value from
                        // spellCooldownOrDamage, so that value acts as a percent chance. A value
                        // of 100 or more always passes.
                        float x = new Random().nextFloat(100);
                        // Slot 1 of the level array feeds spellCooldownOrDamage with id 1 and
                        // true. The entity path uses exactly the same pair.
                        int level = cap.getSpellsLevel()[1];
                        if (x <= HarryPotterMod.spellCooldownOrDamage(1, level, true)) {

                            // Water goes one above the hit block itself, not above the
                            // face-adjacent block, and only where that block is f_50016_, as on
                            // the entity-hit path, so an occupied block is never overwritten.
                            if (f_19853_.m_8055_(rayTraceResult.m_82425_().m_6630_(1)).m_60734_() == Blocks.f_50016_) {
                                // Flag 3 is passed to m_7731_ along with the block's m_49966_
                                // state.
                                f_19853_.m_7731_(rayTraceResult.m_82425_().m_6630_(1), Blocks.f_49990_.m_49966_(), 3);
                                // The game event names this projectile as its source. The entity
                                // path names the hit entity instead.
                                f_19853_.m_142346_(this, GameEvent.f_157797_, rayTraceResult.m_82425_().m_6630_(1));
                            }

                        }
                    });

                }
            }
        }
        // Here the parent runs after the world edits, while m_5790_ calls its parent first.
        super.m_8060_(rayTraceResult);

    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.f_19853_.f_46443_) {

            Entity entity = result.m_82443_();
            // The position comes from the entity's m_20183_, so the placement test looks at the
            // block the entity occupies.
            BlockPos blockPos = new BlockPos(result.m_82443_().m_20183_());
            // m_20094_ is reset only when it is positive, so a zero value is left alone.
            if (result.m_82443_().m_20094_() > 0) {
                result.m_82443_().m_7311_(0);
            }

            if (m_37282_() != null) {

                if (m_37282_() instanceof LivingEntity) {

                    m_37282_().getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {

                        // chance to place water depends on the spell level
                        float x = new Random().nextFloat(100);
                        int level = cap.getSpellsLevel()[1];
                        if (x <= HarryPotterMod.spellCooldownOrDamage(1, level, true)) {
                            if(f_19853_.m_8055_(blockPos).m_60734_() == Blocks.f_50016_){
                                f_19853_.m_7731_(blockPos, Blocks.f_49990_.m_49966_(), 3);
                                f_19853_.m_142346_(result.m_82443_(), GameEvent.f_157797_, blockPos);
                            }
                        }
                    });

                }

                // The push is built from the owner's m_20154_ x and z scaled by 0.15, with a fixed
                // 0.2 on y. A look of (1, 0, 0) gives (0.15, 0.2, 0). This runs even when the
                // owner is not a LivingEntity.
                entity.m_20334_(m_37282_().m_20154_().f_82479_ * (double) 0.15F, (double) 0.2F, m_37282_().m_20154_().f_82481_ * (double) 0.15F);

            }

        }
    }

    @Override
    public float getBrightness() {
        return 1.0F;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // Trail particles come from ParticleTypes.f_123795_ instead of a per-tick cloud.
        return ParticleTypes.f_123795_;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Removal comes after the parent's hit handling and only happens when f_46443_ is false.
        if (!f_19853_.f_46443_) m_146870_();
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

}

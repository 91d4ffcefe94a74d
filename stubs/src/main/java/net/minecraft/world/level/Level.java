// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

/** A level: blocks in a map (air where unset, stone below y = 0), its entities and block entities. */
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime;

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        // The game also runs the old state's onRemove and the new state's onPlace, and with flag 1
        // tells the neighbours that a neighbour changed; this stub runs only the shape updates
        // below.
        blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos).m_7651_();
            be = null;
        }
        if (state.m_60734_() instanceof EntityBlock block) {
            if (be == null) {
                be = block.m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                }
            } else be.m_155250_(state);
        }
        if ((flags & 16) == 0 && depth > 0) { // neighbours update their shape (flag 16: known shape, no update)
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState n = m_8055_(np);
                BlockState updated = n.m_60728_(d.m_122424_(), state, this, np, pos);
                if (updated != n) setBlock(np, updated, flags & ~32, depth - 1);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Unlike the game, which puts back the block its fluid state leaves (so a waterlogged
        // block turns to water), this stub always sets air.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) {
        // Unlike the game, which refuses an entity whose UUID is already present and returns
        // false, this stub always returns true and skips a second add of the same object.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (!e.m_213877_() && e.m_19879_() == id) return e;
        return null;
    }

    public Iterable<Entity> m_8583_() {
        return m_6249_(null, null, e -> true);
    }

    /** Entities (not removed, not except) whose boxes meet area (any box when area is null). */
    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.m_213877_() && (area == null || e.m_20191_().m_82381_(area)) && filter.test(e)) out.add(e);
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        return (List<T>) (List<?>) m_6249_(null, area, e -> clazz.isInstance(e) && filter.test(clazz.cast(e)));
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    /** Stand-in setter (the host sets it through the server). */
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // The game passes the day time, the chunk's inhabited time and the moon brightness; this
        // stub passes the game time, zero inhabited time and a fixed 0.25.
        return new DifficultyInstance(difficulty, gameTime, 0L, 0.25F);
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * One tick in the host's order: each entity riding nothing ticks, then its passengers in turn;
     * entities added meanwhile start next tick; removed ones leave (a vehicle drops its passengers);
     * then each block entity runs the ticker its block gives.
     */
    public void tickEntities() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            Entity vehicle = e.m_20202_();
            if (vehicle != null) {
                if (!vehicle.m_213877_() && entities.contains(vehicle)) continue;
                e.m_8127_();
            }
            e.f_19797_++;
            e.m_8119_();
            tickPassengers(e);
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) continue;
            entities.remove(e);
            e.m_20153_();
            e.m_8127_();
        }
        for (Map.Entry<BlockPos, BlockEntity> en : new ArrayList<>(blockEntities.entrySet())) {
            BlockEntity be = en.getValue();
            BlockState state = m_8055_(en.getKey());
            if (blockEntities.get(en.getKey()) == be && state.m_60734_() instanceof EntityBlock block) tickBlockEntity(block, state, be);
        }
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity p : new ArrayList<>(vehicle.m_20197_())) {
            if (p.m_213877_() || p.m_20202_() != vehicle) continue;
            p.f_19797_++;
            p.m_6083_();
            tickPassengers(p);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }

    // The stand-in has no clients, sounds or explosion damage: these do nothing.
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
    }

    public void m_7605_(Entity entity, byte eventId) {
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return new Explosion(this, source, x, y, z, radius);
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}

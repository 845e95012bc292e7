// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** A world of placed block states and spawned entities; unset positions hold air. */
public class Level implements LevelAccessor {

    public final boolean f_46443_; // isClientSide
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3);
    }

    /** The stand-in runs no fluid ticks. */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }
}

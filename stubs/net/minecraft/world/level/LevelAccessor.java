// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter {

    /** isClientSide */
    boolean m_5776_();

    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** destroyBlock */
    boolean m_46961_(BlockPos pos, boolean dropBlock);

    /** scheduleTick */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}

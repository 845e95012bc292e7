// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {

    BlockState getBlockState(BlockPos pos);

    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * Declares the four liquid hooks without bodies, unlike the game, where this interface gives each
 * of them a default.
 */
public interface SimpleWaterloggedBlock {

    /** canPlaceLiquid */
    boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid);

    /** placeLiquid */
    boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState);

    /** pickupBlock */
    ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state);

    /** getPickupSound */
    Optional<SoundEvent> m_142298_();
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {

    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    /** getType */
    public Fluid m_76152_() {
        return type;
    }

    /** The block that stands for this fluid on its own: water, or air for no fluid. */
    public BlockState createLegacyBlock() {
        return (type == Fluids.f_76193_ ? Blocks.WATER : Blocks.AIR).m_49966_();
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {

    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    /** The block whose default state the mod's stairs take. */
    public static final Block f_50334_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block WATER = new Block(BlockBehaviour.Properties.m_284310_().m_60910_()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    };

    private Blocks() {}
}

/*
 * Gives a block whose outline is the upper half of its height over one horizontal half, chosen by
 * the state's FACING value. Its boxes mirror the mid vertical slab's, raised to heights 8–16.
 * type() supplies a fixed key for ICustomBlock.
 */
package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DefaultTinySlabBlock extends DefaultBlock implements ICustomBlock {
    /**
     * Each box covers the half opposite its name: SOUTH is z 0–8, NORTH z 8–16, EAST x 0–8 and
     * WEST x 8–16, all with y from 8 to 16.
     */
    private static final VoxelShape SOUTH = Block.m_49796_(0, 8, 0, 16, 16, 8);
    private static final VoxelShape NORTH = Block.m_49796_(0, 8, 8, 16, 16, 16);
    private static final VoxelShape EAST = Block.m_49796_(0, 8, 0, 8, 16, 16);
    private static final VoxelShape WEST = Block.m_49796_(8, 8, 0, 16, 16, 16);


    public DefaultTinySlabBlock(BlockSettings settings) {
        super(settings);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        switch (state.m_61143_(FACING)) {
            case NORTH -> {
                return NORTH;
            }
            case WEST -> {
                return WEST;
            }
            case EAST -> {
                return EAST;
            }
            case SOUTH -> {
                return SOUTH;
            }
        }
        // Only a FACING value outside the four switch cases gets here, and the parent then
        // supplies the shape.
        return super.m_5940_(state, level, pos, context);
    }

    @Override
    public String type() {
        return "tiny_slab";
    }
}

/*
 * Gives a block whose outline is a full-height column over one quarter of the floor, with the
 * quarter chosen by the state's FACING value. The four boxes are fixed constants, so the shape
 * method only selects one of them. type() supplies a fixed key for ICustomBlock.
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

public class DefaultQuarterBlock extends DefaultBlock implements ICustomBlock {
    /**
     * In the order NORTH, EAST, SOUTH, WEST the column moves round the four corners: x 0–8 z 0–8,
     * then x 8–16 z 0–8, then x 8–16 z 8–16, then x 0–8 z 8–16.
     */
    private static final VoxelShape NORTH = Block.m_49796_(0, 0, 0, 8, 16, 8);
    private static final VoxelShape EAST = Block.m_49796_(8, 0, 0, 16, 16, 8);
    private static final VoxelShape SOUTH = Block.m_49796_(8, 0, 8, 16, 16, 16);
    private static final VoxelShape WEST = Block.m_49796_(0, 0, 8, 8, 16, 16);

    public DefaultQuarterBlock(BlockSettings settings) {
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
        // Reached only when FACING holds none of the four horizontal values, so the parent's shape
        // applies.
        return super.m_5940_(state, level, pos, context);
    }

    @Override
    public String type() {
        return "quarter";
    }
}

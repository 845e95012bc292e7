/*
 * Gives the block a shape that depends only on its FACING value: a full-height box filling one
 * half of the block, on the side that FACING picks. The four boxes are built once and shared, and
 * m_5940_ returns one per call.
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

/**
 * Full-height, half-depth block. Each box is the model's z 8–16 half turned as the blockstate turns it.
 * For example, NORTH covers z 8–16 and EAST x 0–8.
 */
public class DefaultVerticalSlabBlock extends DefaultBlock implements ICustomBlock {
    /**
     * In the order NORTH, EAST, SOUTH, WEST, each box is the one before it turned a quarter turn
     * about the block's centre, (x, z) going to (16 − z, x). NORTH's z 8–16 becomes EAST's x 0–8,
     * and EAST's x 0–8 becomes SOUTH's z 0–8.
     */
    private static final VoxelShape SOUTH = Block.m_49796_(0, 0, 0, 16, 16, 8);
    private static final VoxelShape NORTH = Block.m_49796_(0, 0, 8, 16, 16, 16);
    private static final VoxelShape EAST = Block.m_49796_(0, 0, 0, 8, 16, 16);
    private static final VoxelShape WEST = Block.m_49796_(8, 0, 0, 16, 16, 16);


    public DefaultVerticalSlabBlock(BlockSettings settings) {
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
        // Reached only for a FACING value other than the four horizontal ones, which gets the
        // parent's shape.
        return super.m_5940_(state, level, pos, context);
    }

    @Override
    public String type() {
        // Fixed kind string given through ICustomBlock, distinct from the mid_slab and octave
        // classes.
        return "vertical_slab";
    }
}

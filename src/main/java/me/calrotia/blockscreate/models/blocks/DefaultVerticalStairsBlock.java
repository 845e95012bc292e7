/*
 * Gives a block a full-height, L-shaped outline that turns with its facing, and reports the type
 * name "vertical_stair" through ICustomBlock. Construction and all other behaviour come from
 * DefaultBlock.
 */
package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DefaultVerticalStairsBlock extends DefaultBlock implements ICustomBlock {

    /**
     * Each constant is built once from two full-height boxes in 0–16 coordinates, handed to
     * Shapes.m_83110_. For north, one box fills z 8–16 across the whole width and the other box
     * sits at x 8–16, z 0–8. The other three constants use the same layout, each turned a further
     * quarter.
     */
    private static final VoxelShape VST_NORTH = Shapes.m_83110_(
            Block.m_49796_(0.0, 0.0, 8.0, 16.0, 16.0, 16.0),
            Block.m_49796_(8.0, 0.0, 0.0, 16.0, 16.0, 8.0));
    private static final VoxelShape VST_EAST = Shapes.m_83110_(
            Block.m_49796_(0.0, 0.0, 0.0, 8.0, 16.0, 16.0),
            Block.m_49796_(8.0, 0.0, 8.0, 16.0, 16.0, 16.0));
    private static final VoxelShape VST_SOUTH = Shapes.m_83110_(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 8.0),
            Block.m_49796_(0.0, 0.0, 8.0, 8.0, 16.0, 16.0));
    private static final VoxelShape VST_WEST = Shapes.m_83110_(
            Block.m_49796_(8.0, 0.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 0.0, 0.0, 8.0, 16.0, 8.0));

    public DefaultVerticalStairsBlock(BlockSettings settings) {
        super(settings);
    }

    /**
     * Picks one of the four prebuilt shapes by the state's FACING value. Any other value falls
     * back to the shape DefaultBlock returns.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return switch (pState.m_61143_(FACING)) {
            case NORTH -> VST_NORTH;
            case WEST -> VST_WEST;
            case EAST -> VST_EAST;
            case SOUTH -> VST_SOUTH;
            default -> super.m_5940_(pState, pLevel, pPos, pContext);
        };
    }

    @Override
    public String type() {
        return "vertical_stair";
    }
}

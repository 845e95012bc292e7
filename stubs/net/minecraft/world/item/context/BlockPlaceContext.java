// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/** Where a block is placed, and the horizontal direction the placer faces. */
public class BlockPlaceContext {

    private final Level level;
    private final BlockPos pos;
    private final Direction horizontalDirection;

    public BlockPlaceContext(Level level, BlockPos pos, Direction horizontalDirection) {
        this.level = level;
        this.pos = pos;
        this.horizontalDirection = horizontalDirection;
    }

    /** getLevel */
    public Level m_43725_() {
        return level;
    }

    /** getClickedPos */
    public BlockPos m_8083_() {
        return pos;
    }

    /** getHorizontalDirection */
    public Direction m_8125_() {
        return horizontalDirection;
    }
}

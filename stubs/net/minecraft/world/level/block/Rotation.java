// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** rotate */
    public Direction m_55954_(Direction direction) {
        return switch (this) {
            case NONE -> direction;
            case CLOCKWISE_90 -> direction.getClockWise();
            case CLOCKWISE_180 -> direction.getClockWise().getClockWise();
            case COUNTERCLOCKWISE_90 -> direction.getClockWise().getClockWise().getClockWise();
        };
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {

    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = BooleanProperty.create("waterlogged");

    private BlockStateProperties() {}
}

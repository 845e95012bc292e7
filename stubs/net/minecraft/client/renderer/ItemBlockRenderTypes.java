// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {

    /**
     * Starts empty, unlike the game's, which presets vanilla blocks and treats leaves specially.
     */
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, RenderType type) {
        TYPE_BY_BLOCK.put(block, type);
    }

    public static RenderType getChunkRenderType(BlockState state) {
        return TYPE_BY_BLOCK.getOrDefault(state.m_60734_(), RenderType.solid());
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block; it is what the block's m_5456_ answers. */
public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.m_7705_();
    }
}

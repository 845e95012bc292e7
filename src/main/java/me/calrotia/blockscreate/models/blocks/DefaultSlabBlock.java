/*
 * A slab block whose properties come from ToolsUtil.getProperties. It keeps the settings object by
 * reference for getSettings and reports its type as "slab".
 */
package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.world.level.block.SlabBlock;

public class DefaultSlabBlock extends SlabBlock implements ICustomBlock {

    private final BlockSettings blockSettings;

    public DefaultSlabBlock(BlockSettings blockSettings) {
        // The properties are computed once at construction, and nothing in this class rebuilds
        // them when the settings change.
        super(ToolsUtil.getProperties(blockSettings));
        this.blockSettings = blockSettings;
    }

    @Override
    public BlockSettings getSettings() {
        return this.blockSettings;
    }

    @Override
    public String type() {
        return "slab";
    }

}

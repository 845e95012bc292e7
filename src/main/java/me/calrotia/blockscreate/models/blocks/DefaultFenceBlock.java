/*
 * A fence block whose properties come from ToolsUtil.getProperties. It keeps the settings object
 * by reference for getSettings and reports its type as "fence".
 */
package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.world.level.block.FenceBlock;

public class DefaultFenceBlock extends FenceBlock implements ICustomBlock {

    private final BlockSettings blockSettings;

    public DefaultFenceBlock(BlockSettings blockSettings) {
        // The properties are built once here, and this class never applies later changes to the
        // settings object to them.
        super(ToolsUtil.getProperties(blockSettings));
        this.blockSettings = blockSettings;
    }

    @Override
    public BlockSettings getSettings() {
        return this.blockSettings;
    }

    @Override
    public String type() {
        return "fence";
    }

}

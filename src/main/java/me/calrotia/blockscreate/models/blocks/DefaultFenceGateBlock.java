package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The wood type is always oak, whatever the settings say. Only the properties come
 * from ToolsUtil.getProperties, and settings are held by reference.
 */
public class DefaultFenceGateBlock extends FenceGateBlock implements ICustomBlock {

    private final BlockSettings blockSettings;

    public DefaultFenceGateBlock(BlockSettings blockSettings) {
        super(ToolsUtil.getProperties(blockSettings), WoodType.f_61830_);
        this.blockSettings = blockSettings;
    }

    @Override
    public BlockSettings getSettings() {
        return this.blockSettings;
    }

    @Override
    public String type() {
        return "fence_gate";
    }

}

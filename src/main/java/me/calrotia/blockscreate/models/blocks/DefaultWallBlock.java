/*
 * Wraps the game's wall block so that it is built from BlockSettings through
 * ToolsUtil.getProperties, and exposes those settings and the type name "wall" through
 * ICustomBlock.
 */
package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.world.level.block.WallBlock;

public class DefaultWallBlock extends WallBlock implements ICustomBlock {

    /**
     * Kept so that getSettings returns the same settings object the block was built from.
     */
    private final BlockSettings blockSettings;

    public DefaultWallBlock(BlockSettings settings) {
        super(ToolsUtil.getProperties(settings));
        this.blockSettings = settings;
    }

    @Override
    public BlockSettings getSettings() {
        return blockSettings;
    }

    @Override
    public String type() {
        return "wall";
    }
}

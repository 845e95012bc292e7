/*
 * A stair block built from a supplier of the base BlockState plus properties from
 * ToolsUtil.getProperties. It keeps the settings object by reference and reports its type as
 * "stair".
 */
package me.calrotia.blockscreate.models.blocks;

import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

public class DefaultStairBlock extends StairBlock implements ICustomBlock {

	private final BlockSettings blockSettings;

	public DefaultStairBlock(Supplier<BlockState> state, BlockSettings blockSettings) {
		// The supplier is handed to StairBlock unchanged, and the properties are fixed here at
		// construction.
		super(state, ToolsUtil.getProperties(blockSettings));
		this.blockSettings = blockSettings;
	}

	@Override
	public BlockSettings getSettings() {
		return this.blockSettings;
	}

	@Override
	public String type() {
		return "stair";
	}

}

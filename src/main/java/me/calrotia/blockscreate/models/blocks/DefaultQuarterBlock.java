package me.calrotia.blockscreate.models.blocks;

import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

/**
 * Full-height column on a quarter of the footprint, 8×8 in units where 16 is one block. For
 * example, NORTH covers x 0–8, z 0–8.
 */
public class DefaultQuarterBlock extends DefaultBlock implements ICustomBlock {
    private static final class_265 NORTH = class_2248.method_9541(0, 0, 0, 8, 16, 8);
    private static final class_265 EAST = class_2248.method_9541(8, 0, 0, 16, 16, 8);
    private static final class_265 SOUTH = class_2248.method_9541(8, 0, 8, 16, 16, 16);
    private static final class_265 WEST = class_2248.method_9541(0, 0, 8, 8, 16, 16);

    public DefaultQuarterBlock(BlockSettings settings) {
        super(settings);
    }

    /**
     * The settings shape is returned only for a FACING value outside the four cases.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        switch (state.method_11654(FACING)) {
            case field_11043 -> {
                return NORTH;
            }
            case field_11039 -> {
                return WEST;
            }
            case field_11034 -> {
                return EAST;
            }
            case field_11035 -> {
                return SOUTH;
            }
        }
        return super.method_9530(state, level, pos, context);
    }

    @Override
    public String type() {
        return "quarter";
    }
}

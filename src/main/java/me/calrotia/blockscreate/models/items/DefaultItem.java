/*
 * Block item whose name and tool check follow the settings of the block it places, when that block
 * is an ICustomBlock. For any other block, both fall back to the standard BlockItem behaviour. It
 * also carries an editor id fixed at construction.
 */
package me.calrotia.blockscreate.models.items;

import java.util.Objects;

import me.calrotia.blockscreate.interfaces.ICustomBlock;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DefaultItem extends BlockItem {

    private final String editorId;

    public DefaultItem(Block block, String editorId) {
        super(block, new Item.Properties());
        this.editorId = editorId;
    }

    /**
     * Takes the settings' display-name string, fills in the block type with String.formatted, and
     * parses the result as a chat component. For example, "%s block" with type "wall" becomes
     * "wall block". A null parse result becomes a NullPointerException.
     */
    @Override
    public Component m_7626_(ItemStack pStack) {
        if (this.m_40614_() instanceof ICustomBlock customBlock) {
            return Objects.requireNonNull(Component.Serializer.m_130701_(customBlock.getSettings().getDisplayName().formatted(customBlock.type())));
        }
        return super.m_7626_(pStack);
    }

    /**
     * Drops are allowed with any item when the drop settings require no tool, or when
     * getRequireItemTool returns non-null for this stack. Otherwise the standard check decides.
     */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {

        if (state.m_60734_() instanceof ICustomBlock customBlock) {
            if (!customBlock.getSettings().getDrops().isRequiresTool()) {
                return true;
            }

            if (customBlock.getSettings().getDrops().getRequireItemTool(stack) != null) {
                return true;
            }
            return super.isCorrectToolForDrops(stack, state);
        }

        return super.isCorrectToolForDrops(stack, state);
    }

    public String getEditorId() {
        return editorId;
    }
}

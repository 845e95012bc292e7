/*
 * Cast target for applying a BlockSettings to whatever implements this interface.
 */
package me.calrotia.blockscreate.interfaces;

import me.calrotia.blockscreate.models.BlockSettings;

public interface IMixedBlockState {
    void blocksCreate$modify(BlockSettings settings);
}

/*
 * Mixed into BlockBehaviour.BlockStateBase by BlockStateBaseMixin, so that settings can be written
 * onto an existing state.
 */
package me.calrotia.blockscreate.interfaces;

import me.calrotia.blockscreate.models.BlockSettings;

public interface IMixedBlockStateBase {
    void blocksCreate$modifyBase(BlockSettings settings);
}

/*
 * Mixed into BlockBehaviour by BlockBehaviourMixin, so any block can be cast to this type and
 * given new properties.
 */
package me.calrotia.blockscreate.interfaces;

import net.minecraft.world.level.block.state.BlockBehaviour;

public interface IMixedBlock {
    void blocksCreate$modifyProperties(BlockBehaviour.Properties preset);
}

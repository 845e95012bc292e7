/*
 * Mixes IMixedBlockStateBase into BlockStateBase, letting one existing state take its shadowed
 * float value from BlockSettings.getStrength(). @Mutable is what allows this final field to be
 * reassigned.
 */
package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.interfaces.IMixedBlockStateBase;
import me.calrotia.blockscreate.models.BlockSettings;

import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockStateBaseMixin implements IMixedBlockStateBase {

    @Shadow @Mutable @Final private float f_60599_; // destroySpeed

    @Override
    public void blocksCreate$modifyBase(BlockSettings settings) {
        // Only this one state changes, so a block with several states needs this call on each of
        // them.
        f_60599_ = settings.getStrength();
    }
}

/*
 * Lets iron bars attach to DefaultWallBlock blocks as well as to tagged walls by overriding the
 * answer of attachsTo.
 */
package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IronBarsBlock.class)
public abstract class IronBarsBlockMixin {

    @Inject(method = "attachsTo", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/tags/TagKey;)Z"), cancellable = true)
    public void attachsTo(BlockState blockState, boolean inner, CallbackInfoReturnable<Boolean> cir) {
        // Runs where attachsTo is about to make the tag call and always sets a result, so neither
        // that call nor anything after it runs; checks earlier in attachsTo still apply.
        cir.setReturnValue(blockState.is(BlockTags.WALLS) || blockState.m_60734_() instanceof DefaultWallBlock);
    }
}

/*
 * Makes fence gates treat any DefaultWallBlock as a wall by answering true from isWall before its
 * own check runs.
 */
package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FenceGateBlock.class)
public abstract class FenceGateBlockMixin {

    @Inject(method = "isWall", at = @At("HEAD"), cancellable = true)
    public void isWall(BlockState state, CallbackInfoReturnable<Boolean> callbackInfo) {
        Block block = state.m_60734_();
        if (block instanceof DefaultWallBlock) {
            // Cancels with true; for any other block the callback stays untouched and the original
            // isWall logic decides.
            callbackInfo.setReturnValue(true);
        }
    }
}

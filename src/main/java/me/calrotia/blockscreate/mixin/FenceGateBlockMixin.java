package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2349;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2349.class)
public abstract class FenceGateBlockMixin {

    /**
     * Returns true early for any DefaultWallBlock. Every other block goes through the original
     * logic.
     */
    @Inject(method = "method_10138", at = @At("HEAD"), cancellable = true)
    public void isWall(class_2680 state, CallbackInfoReturnable<Boolean> callbackInfo) {
        class_2248 block = state.method_26204();
        if (block instanceof DefaultWallBlock) {
            callbackInfo.setReturnValue(true);
        }
    }
}

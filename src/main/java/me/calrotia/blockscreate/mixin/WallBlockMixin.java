package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2544.class)
public abstract class WallBlockMixin {

    /**
     * Injected before the tag call, and it always sets a result, so nothing from that call onward
     * runs. The wall connects when the tag matches or the block is a DefaultWallBlock.
     */
    @Inject(method = "method_16704", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26164(Lnet/minecraft/class_6862;)Z"), cancellable = true)
    public void onConnectsTo(class_2680 state, boolean faceFullSquare, class_2350 side, CallbackInfoReturnable<Boolean> cir) {
        class_2248 block = state.method_26204();
        cir.setReturnValue(state.method_26164(class_3481.field_15504) || block instanceof DefaultWallBlock);
    }
}

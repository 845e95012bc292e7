package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.class_2389;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2389.class)
public abstract class IronBarsBlockMixin {

    /**
     * This runs before the tag call and always sets a result, so that call is never reached. The
     * result is the tag test or a DefaultWallBlock match.
     */
    @Inject(method = "method_10281", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26164(Lnet/minecraft/class_6862;)Z"), cancellable = true)
    public void attachsTo(class_2680 blockState, boolean inner, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(blockState.method_26164(class_3481.field_15504) || blockState.method_26204() instanceof DefaultWallBlock);
    }
}

package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultFenceBlock;

import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FenceBlock.class)
public abstract class FenceBlockMixin extends CrossCollisionBlock {

    /**
     * Present only so the class compiles against CrossCollisionBlock's constructor.
     */
    public FenceBlockMixin(float nodeWidth, float extensionWidth, float nodeHeight, float extensionHeight, float collisionHeight, BlockBehaviour.Properties properties) {
        super(nodeWidth, extensionWidth, nodeHeight, extensionHeight, collisionHeight, properties);
    }

    /**
     * Runs before the normal check. When the neighbour's block is a DefaultFenceBlock, it
     * returns true and skips the normal check, so fences join custom fences. Any other neighbour
     * falls through to the normal logic.
     */
    @Inject(method = "isSameFence", at = @At("HEAD"), cancellable = true)
    public void isSameFence(BlockState blockState, CallbackInfoReturnable<Boolean> cir) {
        if (blockState.m_60734_() instanceof DefaultFenceBlock) {
            cir.setReturnValue(true);
        }
    }
}

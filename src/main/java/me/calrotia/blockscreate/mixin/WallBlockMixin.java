package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;

import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WallBlock.class)
public abstract class WallBlockMixin {

    /**
     * Injected before the tag call. The wall connects when the tag matches or the block is a
     * DefaultWallBlock; any other block goes on to the normal checks (solid face, bars, gates).
     */
    @Inject(method = "connectsTo", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/tags/TagKey;)Z"), cancellable = true)
    public void onConnectsTo(BlockState state, boolean faceFullSquare, Direction side, CallbackInfoReturnable<Boolean> cir) {
        Block block = state.m_60734_();
        if (state.is(BlockTags.WALLS) || block instanceof DefaultWallBlock) {
            cir.setReturnValue(true);
        }
    }
}

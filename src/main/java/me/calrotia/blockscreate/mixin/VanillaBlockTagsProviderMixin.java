/*
 * Injects at the end of VanillaBlockTagsProvider.addTags, after the vanilla tags are set up. It
 * logs the size of the BlocksCreate blocks registry and then each registered id. No tags are
 * added, only log lines.
 */
package me.calrotia.blockscreate.mixin;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import me.calrotia.blockscreate.BlocksCreate;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.VanillaBlockTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VanillaBlockTagsProvider.class)
public abstract class VanillaBlockTagsProviderMixin extends IntrinsicHolderTagsProvider<Block> {
    /**
     * Exists only to satisfy the superclass constructor, because the mixin class extends the
     * target's superclass.
     */
    public VanillaBlockTagsProviderMixin(PackOutput output, ResourceKey<? extends Registry<Block>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<Block, ResourceKey<Block>> keyExtractor) {
        super(output, registryKey, lookupProvider, keyExtractor);
    }

    /**
     * TAIL runs just before the method returns, so this output comes after all vanilla tag setup.
     */
    @Inject(method="addTags", at = @At("TAIL"))
    public void addTags(HolderLookup.Provider lookupProvider, CallbackInfo ci) {
        BlocksCreate.LOGGER.info("Blocks Size: {}", BlocksCreate.getBlocksRegistry().get().size());
        // Writes one log line per entry, in the registry map's iteration order.
        BlocksCreate.getBlocksRegistry().get().forEach((id, blockRegistryObject) -> {
            BlocksCreate.LOGGER.info("Block: {}", id);
        });
    }
}

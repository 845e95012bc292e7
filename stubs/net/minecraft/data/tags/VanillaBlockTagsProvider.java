// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;

public class VanillaBlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    public VanillaBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, Registries.BLOCK, lookupProvider, block -> null);
    }
}

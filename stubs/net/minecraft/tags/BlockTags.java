// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {

    public static final TagKey<Block> WALLS = new TagKey<>(Registries.BLOCK, ResourceLocation.parse("walls"));

    private BlockTags() {}
}

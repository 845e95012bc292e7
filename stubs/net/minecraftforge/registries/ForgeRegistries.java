// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class ForgeRegistries {

    public static final ForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.BLOCK);
    public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.ITEM);

    static {
        // The game's own entries that the mod reaches, registered before any mod's.
        BLOCKS.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), Blocks.AIR);
        BLOCKS.register(ResourceLocation.fromNamespaceAndPath("minecraft", "water"), Blocks.WATER);
        ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), Items.AIR);
        ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", "water_bucket"), Items.f_42447_);
    }

    private ForgeRegistries() {}
}

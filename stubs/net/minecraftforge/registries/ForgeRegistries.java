// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {

    public static final ForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Registries.BLOCK);
    public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.ITEM);

    private ForgeRegistries() {}
}

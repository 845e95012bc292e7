// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {

    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Item.Properties properties) {
    }

    public String getDescriptionId() {
        return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.').replace('/', '.');
    }

    /** getName: the stand-in has no translations, so the key is the name. */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_(getDescriptionId());
    }

    /** getDefaultInstance */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** Forge: a plain item is no tool, so it harvests nothing that needs one. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    public static class Properties {
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {

    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.item;

public final class ItemStack {

    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }
}

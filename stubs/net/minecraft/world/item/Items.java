// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.item;

public final class Items {

    public static final Item AIR = new Item(new Item.Properties());
    /** WATER_BUCKET */
    public static final Item f_42447_ = new Item(new Item.Properties());

    private Items() {}
}

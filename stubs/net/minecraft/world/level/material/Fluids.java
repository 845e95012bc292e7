// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.material;

public final class Fluids {

    public static final Fluid EMPTY = new Fluid(0, null);
    /** WATER */
    public static final Fluid f_76193_ = new Fluid(5, "minecraft:item.bucket.fill");

    private Fluids() {}
}

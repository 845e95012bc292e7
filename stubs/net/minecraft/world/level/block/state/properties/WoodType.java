// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name) {
    /** OAK */
    public static final WoodType f_61830_ = new WoodType("oak");
}

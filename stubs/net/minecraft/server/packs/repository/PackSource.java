// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.repository;

public interface PackSource {
    /** BUILT_IN */
    PackSource f_10528_ = new PackSource() {};
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** getResource */
    Optional<Resource> m_213713_(ResourceLocation location);
}

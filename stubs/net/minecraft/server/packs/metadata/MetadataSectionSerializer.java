// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.metadata;

public interface MetadataSectionSerializer<T> {
    String getMetadataSectionName();
}

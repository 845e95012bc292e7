// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.metadata.pack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public class PackMetadataSection {

    /** TYPE */
    public static final MetadataSectionSerializer<PackMetadataSection> f_243696_ = () -> "pack";

    public PackMetadataSection(Component description, int packFormat) {
    }
}

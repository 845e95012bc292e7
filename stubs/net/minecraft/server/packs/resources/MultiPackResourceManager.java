// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

/** Reads a resource from the top-most pack that has it; the packs are listed bottom first. */
public class MultiPackResourceManager implements ResourceManager {

    private final PackType type;
    private final List<PackResources> packs;

    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = packs;
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> supplier = packs.get(i).m_214146_(type, location);
            if (supplier != null) return Optional.of(new Resource(packs.get(i), supplier));
        }
        return Optional.empty();
    }
}

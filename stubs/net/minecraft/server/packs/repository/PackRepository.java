// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.server.packs.PackResources;

public class PackRepository {

    private final List<RepositorySource> sources = new ArrayList<>();

    /** Forge */
    public void addPackFinder(RepositorySource source) {
        sources.add(source);
    }

    /** Opens every pack that the sources offer, bottom packs first and top packs last. */
    public List<PackResources> openAllSelected() {
        List<Pack> packs = new ArrayList<>();
        sources.forEach(source -> source.loadPacks(pack -> {
            if (pack != null) packs.add(pack);
        }));
        packs.sort(Comparator.comparing(pack -> pack.getDefaultPosition() == Pack.Position.TOP));
        return packs.stream().map(Pack::open).toList();
    }
}

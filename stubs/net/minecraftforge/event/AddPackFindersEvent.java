// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.event;

import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.eventbus.api.Event;

/**
 * Drops the pack type, which the game's event keeps and returns from getPackType.
 */
public class AddPackFindersEvent extends Event {

    private final Consumer<RepositorySource> sources;

    public AddPackFindersEvent(PackType packType, Consumer<RepositorySource> sources) {
        this.sources = sources;
    }

    public void addRepositorySource(RepositorySource source) {
        sources.accept(source);
    }
}

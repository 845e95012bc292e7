// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.thread.BlockableEventLoop;

/** The client: its resource manager reads the packs that its repository offers. */
public class Minecraft extends BlockableEventLoop {

    private static Minecraft instance;

    private final PackRepository resourcePackRepository = new PackRepository();
    private final List<Consumer<ResourceManager>> reloadListeners = new ArrayList<>();
    private ResourceManager resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, List.of());

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public PackRepository getResourcePackRepository() {
        return resourcePackRepository;
    }

    public void registerReloadListener(Consumer<ResourceManager> listener) {
        reloadListeners.add(listener);
    }

    /** reloadResourcePacks: reopens the packs, then hands the new manager to each listener. */
    public CompletableFuture<Void> m_91391_() {
        resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, resourcePackRepository.openAllSelected());
        reloadListeners.forEach(listener -> listener.accept(resourceManager));
        return CompletableFuture.completedFuture(null);
    }
}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;

public class Pack {

    private final String id;
    private final ResourcesSupplier resources;
    private final Position defaultPosition;

    private Pack(String id, ResourcesSupplier resources, Position defaultPosition) {
        this.id = id;
        this.resources = resources;
        this.defaultPosition = defaultPosition;
    }

    /** readMetaAndCreate: a pack without pack metadata is left out (null). */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        // Title, required, type and source are dropped, and read errors propagate; the game keeps
        // them and returns null on errors.
        try (PackResources pack = resources.open(id)) {
            if (pack.m_5550_(PackMetadataSection.f_243696_) == null) return null;
        }
        return new Pack(id, resources, position);
    }

    public PackResources open() {
        return resources.open(id);
    }

    public Position getDefaultPosition() {
        return defaultPosition;
    }

    public enum Position {
        TOP, BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }
}

// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {

    private NetworkRegistry() {}

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Ignores the name and the server predicate, which Forge uses to register and check the
        // channel.
        return new SimpleChannel(networkProtocolVersion, clientAcceptedVersions);
    }
}

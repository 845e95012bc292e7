/*
 * Sets up one Forge network channel that carries resource-zip packets from the server to every
 * client. A peer is accepted only when its protocol string equals the local one, in both
 * directions. register() adds the packet type to the channel, and sendToAll depends on that. On
 * the client, each packet is passed on the main thread to the handler most recently set.
 */
package me.calrotia.blockscreate.network;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class BlocksCreateNetwork {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("blockscreate", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Discriminator for the next message type. register() takes the current value and then
     * increments it, so the first registration gets id 0.
     */
    private static int packetId = 0;

    /**
     * Starts as a no-op, so packets that arrive before a handler is set are dropped without error.
     */
    private static Consumer<SyncResourcesPacket> clientPacketHandler = p -> {};

    private BlocksCreateNetwork() {}

    public static void setClientPacketHandler(Consumer<SyncResourcesPacket> handler) {
        // Null falls back to the no-op instead of being stored, so the channel consumer never
        // calls a null handler.
        clientPacketHandler = handler != null ? handler : p -> {};
    }

    public static void register() {
        CHANNEL.messageBuilder(SyncResourcesPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncResourcesPacket::encode)
                .decoder(SyncResourcesPacket::decode)
                .consumerMainThread((packet, context) -> {
                    clientPacketHandler.accept(packet);
                    // Marks the packet as handled after the handler has run.
                    context.get().setPacketHandled(true);
                })
                .add();
    }

    public static void sendToAll(SyncResourcesPacket packet) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }
}

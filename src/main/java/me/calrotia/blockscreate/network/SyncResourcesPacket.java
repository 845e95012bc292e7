/*
 * Carries a resource zip as one byte array; encode writes it and decode reads it back in the same
 * single field.
 */
package me.calrotia.blockscreate.network;

import net.minecraft.network.FriendlyByteBuf;

public record SyncResourcesPacket(byte[] zipData) {

    public static void encode(SyncResourcesPacket packet, FriendlyByteBuf buf) {
        buf.m_130087_(packet.zipData);
    }

    public static SyncResourcesPacket decode(FriendlyByteBuf buf) {
        return new SyncResourcesPacket(buf.m_130052_());
    }
}

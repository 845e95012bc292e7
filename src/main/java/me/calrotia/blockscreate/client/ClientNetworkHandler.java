/*
 * Applies a resource zip received from the server. The work is queued onto the client's main
 * thread. There the zip is unpacked with models and textures included, the affected blocks are
 * updated by editor id, render types are reapplied, and m_91391_ is called last. Any exception is
 * logged, and the remaining steps are skipped.
 */
package me.calrotia.blockscreate.client;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.network.SyncResourcesPacket;

import net.minecraft.client.Minecraft;

public final class ClientNetworkHandler {

    private ClientNetworkHandler() {}

    public static void handle(SyncResourcesPacket packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.execute(() -> {
            try {
                byte[] zipData = packet.zipData();
                BlocksCreate.extractZip(zipData, false);
                BlocksCreate.getBlocksRegistry().updateBlocks(BlocksCreate.detectEditorIds(zipData));
                BlockscreateClient.applyRenderTypes();
                BlocksCreate.LOGGER.info("Resources received and saved from server, reloading...");
                minecraft.m_91391_();
            } catch (Exception e) {
                BlocksCreate.LOGGER.error("Failed to extract resources from server", e);
            }
        });
    }
}

package me.calrotia.blockscreate.client;

import me.calrotia.blockscreate.packs.VirtualPack;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class BlockscreateClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // VirtualPack.register runs only after the client has started, not during mod
        // initialization.
        ClientLifecycleEvents.CLIENT_STARTED.register((client) -> {
            VirtualPack.register();
        });
    }
}

/*
 * Client-only hooks on the mod event bus: client setup routes client packets to
 * ClientNetworkHandler and applies queued render types, and pack-finder collection lets
 * VirtualPack add its pack.
 */
package me.calrotia.blockscreate.client;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.network.BlocksCreateNetwork;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.NamedRenderTypeManager;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = BlocksCreate.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BlockscreateClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        BlocksCreateNetwork.setClientPacketHandler(ClientNetworkHandler::handle);
        applyRenderTypes();
    }

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        VirtualPack.register(event);
    }

    /**
     * Gives each block queued by BlocksRegistry the chunk render type of that name, then empties
     * the queue.
     */
    public static void applyRenderTypes() {
        // Each entry pairs a block with a render type name; the name is parsed as a
        // ResourceLocation, looked up among named render types, and that type's block() value
        // becomes the block's layer.
        BlocksCreate.getBlocksRegistry().getPendingRenderTypes().forEach((block, renderType) ->
                ItemBlockRenderTypes.setRenderLayer(block, NamedRenderTypeManager.get(ResourceLocation.parse(renderType)).block()));
        // Cleared only after the loop, since removing entries while forEach walks the map would
        // break the iteration.
        BlocksCreate.getBlocksRegistry().getPendingRenderTypes().clear();
    }
}

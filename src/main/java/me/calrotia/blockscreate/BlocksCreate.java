/*
 * Downloads block packs from the blocks API as zip archives, unpacks them into the mod's config
 * folder, and broadcasts the same bytes to connected players. A command passes a code to
 * receiveExportBlocks or receiveUpdateBlocks. Each sends an asynchronous GET, and its callback
 * reads editor ids from the zip, may wipe those editors' folders, and unpacks the archive with
 * extractZip. The broadcast, and for hotreload the block update, is then queued onto the server
 * thread with server.execute. The four registries are static objects created at class load, and
 * load errors go into a shared synchronized list that onPlayerLogin reports.
 */
package me.calrotia.blockscreate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import me.calrotia.blockscreate.commands.BaseCommand;
import me.calrotia.blockscreate.network.BlocksCreateNetwork;
import me.calrotia.blockscreate.network.SyncResourcesPacket;
import me.calrotia.blockscreate.registry.BlocksRegistry;
import me.calrotia.blockscreate.registry.CreativeTabRegistry;
import me.calrotia.blockscreate.registry.ItemsRegistry;
import me.calrotia.blockscreate.registry.VariantsRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod("blockscreate")
public class BlocksCreate {

    // The blocks API; the system property "blockscreate.api" points it elsewhere.
    public static final String API = System.getProperty("blockscreate.api", "http://node1.blocks-api.example:25579/api/");
    public static final String MOD_ID = "blockscreate";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * extractZip uses this instance to re-serialize every .json entry, so JSON files on disk are
     * pretty-printed. HTML escaping is off, so characters such as < and = are written literally.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Wrapped as a synchronized list so that single add, clear and size calls lock the list.
     * getLoadErrors returns a read-only view rather than a copy, so later additions show through
     * it.
     */
    private static final List<String> LOAD_ERRORS = java.util.Collections.synchronizedList(new ArrayList<>());

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * Built once at class load and shared through the static getters. The client handler reaches
     * blocksRegistry through getBlocksRegistry.
     */
    private static final VariantsRegistry variantsRegistry = new VariantsRegistry();
    private static final CreativeTabRegistry creativeTabRegistry = new CreativeTabRegistry();
    private static final BlocksRegistry blocksRegistry = new BlocksRegistry();
    private static final ItemsRegistry itemsRegistry = new ItemsRegistry();

    /**
     * Runs when the mod is constructed. It binds the creative-tab DeferredRegister to the mod
     * event bus, hands that bus to three of the registries (variantsRegistry is not given it
     * here), sets up the network channel, and then subscribes to the Forge event bus.
     */
    public BlocksCreate() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        CREATIVE_MODE_TABS.register(modEventBus);

        creativeTabRegistry.registerInSystem(modEventBus);
        blocksRegistry.registerInSystem(modEventBus);
        itemsRegistry.registerInSystem(modEventBus);

        BlocksCreateNetwork.register();

        // Registering the instance only picks up its non-static @SubscribeEvent methods. The
        // static ServerEvents handlers are found through their EventBusSubscriber annotation
        // instead.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.addListener(BaseCommand::register);
    }

    public static BlocksRegistry getBlocksRegistry() { return blocksRegistry; }
    public static ItemsRegistry getItemsRegistry() { return itemsRegistry; }
    public static VariantsRegistry getVariantsRegistry() { return variantsRegistry; }
    public static CreativeTabRegistry getCreativeTabRegistry() { return creativeTabRegistry; }

    public static void addLoadError(String error) { LOAD_ERRORS.add(error); }
    public static List<String> getLoadErrors() { return java.util.Collections.unmodifiableList(LOAD_ERRORS); }
    public static void clearLoadErrors() { LOAD_ERRORS.clear(); }

    // Collects the editor ids found as the first folder under "config/" (after the two leading path segments)
    public static Set<String> detectEditorIds(byte[] zipBytes) throws IOException {
        // Entry names are split into at most three pieces, so for "a/b/config/stone/block.json"
        // parts[2] is "config/stone/block.json" and the id is "stone". The LinkedHashSet drops the
        // repeats that come from an editor's many entries and keeps first-seen order. A bare
        // "a/b/config/" leaves an empty first segment and adds nothing.
        Set<String> editorIds = new LinkedHashSet<>();
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String[] parts = entry.getName().split("/", 3);
                if (parts.length >= 3 && parts[2].startsWith("config/")) {
                    String afterConfig = parts[2].substring("config/".length());
                    String[] subParts = afterConfig.split("/", 2);
                    if (!subParts[0].isEmpty()) editorIds.add(subParts[0]);
                }
                zis.closeEntry();
            }
        }
        return editorIds;
    }

    /**
     * extractZip compares entry paths against this absolute, normalized form, so both sides must
     * be normalized the same way.
     */
    private static Path getConfigRoot() {
        return FMLPaths.CONFIGDIR.get().resolve(MOD_ID).toAbsolutePath().normalize();
    }

    /**
     * For each id, removes the editor's config folder, block model folder, block texture folder
     * and icon png, so an export replaces old files instead of merging with them. If resolveChild
     * rejects any of the four paths, the whole id is skipped.
     */
    private static void deleteEditorData(Set<String> editorIds) {
        Path configDir = getConfigRoot();
        for (String editorId : editorIds) {
            Path editorConfig = resolveChild(configDir.resolve("config"), editorId);
            Path editorModels = resolveChild(configDir.resolve("models").resolve("block"), editorId);
            Path editorTextures = resolveChild(configDir.resolve("textures").resolve("block"), editorId);
            Path editorIcon = resolveChild(configDir.resolve("textures").resolve("icons"), editorId + ".png");
            if (editorConfig == null || editorModels == null || editorTextures == null || editorIcon == null) {
                LOGGER.warn("Skipping invalid editor id: {}", editorId);
                continue;
            }
            deleteDir(editorConfig);
            deleteDir(editorModels);
            deleteDir(editorTextures);
            try {
                Files.deleteIfExists(editorIcon);
            } catch (Exception e) {
                LOGGER.warn("Could not delete icon for {}: {}", editorId, e.getMessage());
            }
        }
    }

    /**
     * Accepts name only when it resolves to a direct child of base. "stone" gives base/stone,
     * while "../x" or "a/b" normalize to a path with a different parent and return null. An empty
     * name resolves to base itself, whose parent is not base, so it is rejected too.
     */
    private static Path resolveChild(Path base, String name) {
        Path normalizedBase = base.toAbsolutePath().normalize();
        Path child = normalizedBase.resolve(name).normalize();
        return normalizedBase.equals(child.getParent()) ? child : null;
    }

    /**
     * Deletion walks the tree in reverse sorted order, so "dir/a" sorts before "dir" and children
     * are removed before their folder. A single path that fails to delete is passed over silently.
     */
    private static void deleteDir(Path dir) {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            files
                    .sorted(java.util.Comparator.reverseOrder())
                    .forEach(p -> { try { Files.delete(p); } catch (Exception ignored) {} });
        } catch (Exception e) {
            LOGGER.warn("Could not delete directory {}: {}", dir, e.getMessage());
        }
    }

    /**
     * Returns as soon as the request is sent, so the command never sees the outcome. On a 200
     * response the body is treated as a zip: its editor ids are read, their existing data is
     * deleted, and the archive is unpacked, all inside the future's callback.
     */
    public static void receiveExportBlocks(String code, MinecraftServer server) {
        HttpClient.newHttpClient()
                .sendAsync(HttpRequest.newBuilder()
                        .uri(URI.create(API + "export/" + code))
                        .GET()
                        .build(), HttpResponse.BodyHandlers.ofByteArray())
                .thenAccept(response -> {
                    // Any other status ends processing with only a log line. That includes
                    // redirects, because the default HttpClient does not follow them.
                    if (response.statusCode() != 200) {
                        LOGGER.error("Failed to export blocks: HTTP {}", response.statusCode());
                        return;
                    }
                    try {
                        byte[] zipBytes = response.body();
                        boolean dedicated = server.m_6982_();

                        Set<String> editorIds = detectEditorIds(zipBytes);
                        deleteEditorData(editorIds);
                        extractZip(zipBytes, dedicated);

                        // Runs only after the files are on disk. Sending packets and reading the
                        // player count are handed back to the server thread.
                        server.execute(() -> {
                            BlocksCreateNetwork.sendToAll(new SyncResourcesPacket(zipBytes));
                            LOGGER.info("Blocks exported and sent to {} player(s)", server.m_6846_().m_11309_());
                        });

                    } catch (Exception e) {
                        LOGGER.error("Failed to process export zip", e);
                    }
                })
                .exceptionally(ex -> {
                    LOGGER.error("HTTP request failed: {}", ex.getMessage());
                    return null;
                });
    }

    /**
     * Uses the same flow against the hotreload endpoint, but existing editor folders are not
     * deleted first. Files missing from the new zip therefore remain, and files at the same path
     * are overwritten. On the server thread, updateBlocks runs with the detected ids before the
     * broadcast.
     */
    public static void receiveUpdateBlocks(String code, MinecraftServer server) {
        HttpClient.newHttpClient()
                .sendAsync(HttpRequest.newBuilder()
                        .uri(URI.create(API + "hotreload/" + code))
                        .GET()
                        .build(), HttpResponse.BodyHandlers.ofByteArray())
                .thenAccept(response -> {
                    if (response.statusCode() != 200) {
                        LOGGER.error("Failed to hotreload blocks: HTTP {}", response.statusCode());
                        return;
                    }
                    try {
                        byte[] zipBytes = response.body();
                        boolean dedicated = server.m_6982_();
                        Set<String> editorIds = detectEditorIds(zipBytes);
                        extractZip(zipBytes, dedicated);

                        server.execute(() -> {
                            int updated = blocksRegistry.updateBlocks(editorIds);
                            BlocksCreateNetwork.sendToAll(new SyncResourcesPacket(zipBytes));
                            LOGGER.info("Hotreload complete: {} block(s) updated, sent to {} player(s)", updated, server.m_6846_().m_11309_());
                        });

                    } catch (Exception e) {
                        LOGGER.error("Failed to process hotreload zip", e);
                    }
                })
                .exceptionally(ex -> {
                    LOGGER.error("HTTP request failed: {}", ex.getMessage());
                    return null;
                });
    }

    /**
     * Both the server request paths and the client handler call this. The client passes dedicated
     * as false, so it also writes models and textures. Every path through the loop calls
     * closeEntry before the next entry is read.
     */
    public static void extractZip(byte[] zipBytes, boolean dedicated) throws IOException {
        Path configDir = getConfigRoot();
        Files.createDirectories(configDir);

        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // The first two path segments are dropped; the rest is relative to the config root
                String[] parts = entry.getName().split("/", 3);
                // Names with fewer than three segments, such as "a/" or "a/b", are skipped.
                if (parts.length < 3) { zis.closeEntry(); continue; }

                String stripped = parts[2];

                // Dedicated servers have no use for client-side models and textures
                if (dedicated && (stripped.startsWith("models/") || stripped.startsWith("textures/"))) {
                    zis.closeEntry();
                    continue;
                }

                // The normalized path must still start with the config root. "../x" normalizes
                // outside it and is skipped. An absolute stripped path replaces configDir on
                // resolve and fails the same check.
                Path entryPath = configDir.resolve(stripped).normalize();
                if (!entryPath.startsWith(configDir)) {
                    LOGGER.warn("Skipping unsafe zip entry: {}", entry.getName());
                    zis.closeEntry();
                    continue;
                }

                if (entry.isDirectory()) {
                    Files.createDirectories(entryPath);
                } else {
                    Files.createDirectories(entryPath.getParent());
                    // readAllBytes stops at the end of the current entry, so the whole file is
                    // held in memory before it is written.
                    byte[] bytes = zis.readAllBytes();

                    // The check uses the full entry name and is case-sensitive, so ".JSON" files
                    // are copied unchanged. A .json entry that fails to parse throws out of
                    // extractZip: later entries are not written, while earlier ones stay on disk.
                    if (entry.getName().endsWith(".json")) {
                        JsonElement json = com.google.gson.JsonParser.parseString(
                                new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
                        bytes = GSON.toJson(json).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    }

                    // With default options the write creates the file or truncates an existing
                    // one.
                    Files.write(entryPath, bytes);
                }
                zis.closeEntry();
            }
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ServerEvents {

        @SubscribeEvent
        public static void onServerStarted(TagsUpdatedEvent event) {}

        /**
         * Acts only when errors exist and the player passes m_20310_(4). It then sends a red
         * header with the count, followed by one yellow line per error. The list is not cleared
         * here, so each such login repeats the same messages until clearLoadErrors runs.
         */
        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            if (LOAD_ERRORS.isEmpty()) return;
            if (!event.getEntity().m_20310_(4)) return;
            event.getEntity().m_213846_(
                    Component.m_237113_("[BlocksCreate] " + LOAD_ERRORS.size() + " modelo(s) no cargaron correctamente:")
                            .m_130940_(ChatFormatting.RED));
            LOAD_ERRORS.forEach(err -> event.getEntity().m_213846_(
                    Component.m_237113_("  - " + err).m_130940_(ChatFormatting.YELLOW)));
        }
    }
}

/*
 * Builds the shared test world once: writes a config tree with the stone and wood editors under a
 * temporary game directory, writes the folders the blocks API serves for the codes exp and hot,
 * starts that API on a free port, and points the mod at it through a system property. Standard
 * output is copied into a buffer, so tests can search for printed messages, and a client reload
 * listener counts reloads. The helpers then write files, build zips, read resources through the
 * client, and wait on the host's task queue until a condition holds.
 */
package me.calrotia.blockscreate;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.BlocksApiServer;
import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One example host for all tests (the mod's registries are static), started on a game directory
 * with two editors, "stone" and "wood", and a blocks API stand-in serving the codes "exp" (wood)
 * and "hot" (stone's granite with a new texture).
 */
final class TestHost {

    /**
     * Set by the first get call; the test classes read these statically.
     */
    static Path gameDir;
    static Path configRoot;
    static ExampleHost host;
    /**
     * Increased by the listener added in get, once per client resource reload.
     */
    static final AtomicInteger RELOADS = new AtomicInteger();
    /**
     * Holds every byte printed since get replaced System.out.
     */
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    private TestHost() {}

    static synchronized ExampleHost get() throws Exception {
        // synchronized, so two test classes starting at once cannot build two hosts.
        if (host != null) return host;
        gameDir = Files.createTempDirectory("blockscreate-game");
        configRoot = gameDir.resolve("config/blockscreate");
        Path apiRoot = Files.createTempDirectory("blockscreate-api");

        write(configRoot.resolve("config/stone/.config.json"), "{\"display_name\":\"Stone Things\",\"icon\":\"minecraft:textures/item/apple\"}");
        JsonObject marble = block("marble", "HORIZONTAL");
        // marble drops two of itself, only when broken with granite.
        marble.add("drops", JsonParser.parseString("{\"item\":\"blockscreate:marble\",\"count\":2,\"requires_corrected_tool\":true,\"require_item_tool\":[\"blockscreate:granite\"]}"));
        // "bogus" and the empty string are included on purpose, to show they add no blocks.
        marble.add("variants", JsonParser.parseString("[\"stairs\",\"slab\",\"wall\",\"fence\",\"fence_gate\",\"vertical_slab\",\"vertical_stairs\",\"mid_slab\",\"quarter\",\"mid_vertical_slab\",\"tiny_slab\",\"octave\",\"bogus\",\"\"]"));
        marble.addProperty("light_emission", 7);
        marble.addProperty("opacity_light", 3);
        marble.addProperty("connected_sides", true);
        marble.addProperty("water_loggeable", true);
        marble.addProperty("render_type", "minecraft:cutout");
        marble.add("texture", JsonParser.parseString("{\"down\":\"blockscreate:block/stone/marble\",\"up\":\"blockscreate:block/stone/marble_top\"}"));
        write(configRoot.resolve("config/stone/marble.json"), marble.toString());
        write(configRoot.resolve("config/stone/granite.json"), block("granite", "NONE").toString());
        write(configRoot.resolve("config/stone/basalt.json"), block("basalt", "NONE").toString());
        // Both custom blocks share one box and model; table turns HORIZONTAL with an allowed 22.5°
        // angle, while chair stays fixed with 30°, which is rejected.
        for (String custom : new String[]{"table", "chair"}) {
            JsonObject json = block(custom, custom.equals("table") ? "HORIZONTAL" : "NONE");
            json.addProperty("model", "blockscreate:models/block/stone/" + custom + ".json");
            json.add("shapes", JsonParser.parseString("[{\"minX\":2,\"minY\":0,\"minZ\":0,\"maxX\":6,\"maxY\":16,\"maxZ\":4}]"));
            write(configRoot.resolve("config/stone/" + custom + ".json"), json.toString());
            write(configRoot.resolve("models/block/stone/" + custom + ".json"), "{\"textures\":{\"particle\":\"x\",\"side\":\"x\"},\"elements\":[{\"from\":[0,0,0],\"to\":[16,16,16],"
                    + "\"rotation\":{\"angle\":" + (custom.equals("table") ? "22.5" : "30") + ",\"axis\":\"y\",\"origin\":[8,8,8]}}]}");
        }
        write(configRoot.resolve("textures/block/stone/marble.png"), "marble pixels");
        write(configRoot.resolve("config/wood/.config.json"), "{\"display_name\":\"Wood\",\"namespace\":\"woodcraft\"}");
        write(configRoot.resolve("config/wood/old.json"), block("old", "NONE").toString());
        // Nested one folder deeper to show it still belongs to the wood editor.
        write(configRoot.resolve("config/wood/sub/birch.json"), block("birch", "NONE").toString());
        write(configRoot.resolve("textures/block/wood/old.png"), "old pixels");

        // Each top folder of the API root is one code: exp holds the new wood editor and hot holds
        // stone's granite with a new texture.
        write(apiRoot.resolve("exp/config/wood/.config.json"), "{\"display_name\":\"Wood\",\"namespace\":\"woodcraft\"}");
        write(apiRoot.resolve("exp/config/wood/oak.json"), block("oak", "NONE").toString());
        write(apiRoot.resolve("exp/textures/block/wood/oak.png"), "oak pixels");
        JsonObject granite = block("granite", "NONE");
        granite.add("texture", JsonParser.parseString("{\"down\":\"blockscreate:block/stone/granite_polished\"}"));
        write(apiRoot.resolve("hot/config/stone/granite.json"), granite.toString());

        // Port 0 lets the system pick a free port, which is then read back through api.port().
        BlocksApiServer api = new BlocksApiServer(0, apiRoot);
        // Set before the host is built.
        System.setProperty("blockscreate.api", "http://127.0.0.1:" + api.port() + "/api/");
        // Sends the logger's output to System.out, so logs also end up in OUTPUT.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Locked on OUTPUT, the same lock output() takes, so a read never sees a
                // half-written buffer; each byte is also echoed to the real console.
                synchronized (OUTPUT) {
                    OUTPUT.write(b);
                }
                console.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        host = new ExampleHost(gameDir, false);
        // Registered after the host is built, so only reloads after startup are counted.
        host.client.registerReloadListener(resources -> RELOADS.incrementAndGet());
        return host;
    }

    /** A block JSON as the editor exports it, with a full-cube shape and no drop. */
    static JsonObject block(String id, String rotation) {
        // %1$s is the id and %2$s the rotation type; %% yields a literal %s, so block("granite",
        // "NONE") gets the display text "granite %s".
        return JsonParser.parseString(("{\"id\":\"%1$s\",\"display_name\":\"{\\\"text\\\":\\\"%1$s %%s\\\"}\",\"texture\":{\"down\":\"blockscreate:block/stone/%1$s\"},"
                + "\"strength\":1.5,\"resistance\":6,\"collision\":true,\"occlude\":true,\"slipperiness\":0.6,\"jump_factor\":1,\"speed_factor\":1,"
                + "\"drops\":{\"item\":\"\",\"count\":1},\"rotation_Type\":\"%2$s\",\"variants\":[],"
                + "\"shapes\":[{\"minX\":0,\"minY\":0,\"minZ\":0,\"maxX\":16,\"maxY\":16,\"maxZ\":16}]}").formatted(id, rotation)).getAsJsonObject();
    }

    static void write(Path file, String content) throws IOException {
        // Parent folders are created first, so deep paths such as config/wood/sub/birch.json can
        // be written.
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    static Block registered(String name) {
        // The tests rely on null here for names that were never registered.
        return ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(name));
    }

    /** A zip whose entries are given by name and text content. */
    static byte[] zip(Map<String, String> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                // Entries are written in the map's iteration order; the tests pass LinkedHashMaps
                // where that order is fixed.
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // Read only after the try block has closed the stream, which finishes the archive.
        return bytes.toByteArray();
    }

    /** A JSON resource as the client reads it through its packs, or null where none serves it. */
    static JsonObject read(String location) throws IOException {
        Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(ResourceLocation.parse(location));
        // Returns null when no pack serves the location.
        if (resource.isEmpty()) return null;
        try (InputStreamReader reader = new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Everything printed since the start, logs included. */
    static String output() {
        synchronized (OUTPUT) {
            return OUTPUT.toString(StandardCharsets.UTF_8);
        }
    }

    /** Runs the host's queued tasks until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds expressed in nanoseconds.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Queued tasks run before each check, since the condition may depend on work the host
            // has only queued.
            host.runTasks();
            if (condition.getAsBoolean()) return;
            // Fails the test once the deadline passes; otherwise it waits 20 ms and tries again.
            assertTrue(System.nanoTime() < deadline, "timed out");
            Thread.sleep(20);
        }
    }

    /** Runs a console command and waits until the output after it contains the text. */
    static void commandAndAwait(String command, String text) throws InterruptedException {
        // Only text printed after this point counts, so the same message left by an earlier test
        // cannot end the wait.
        int from = output().length();
        host.command(command);
        await(() -> output().indexOf(text, from) >= 0);
    }
}

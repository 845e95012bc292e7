/*
 * Checks the rules the jobs rely on, each through a direct call on the shared host: how zip paths
 * name editors, what extraction writes, which blocks a hotreload counts, which models the pack
 * refuses, how tab icons turn into sprites, and how variant names resolve. Files written only for
 * a test go under a "rules" editor or are deleted afterwards, so the stone counts used by the
 * other test classes stay the same.
 */
package me.calrotia.blockscreate;

import static me.calrotia.blockscreate.TestHost.configRoot;
import static me.calrotia.blockscreate.TestHost.registered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.calrotia.blockscreate.constants.BlockVariant;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: zips, hotreload counts, model checks, icons and variant names. */
class BlocksCreateRulesTest {

    @BeforeAll
    static void start() throws Exception {
        // Starts the shared host, or returns it if another test class has already built it.
        TestHost.get();
    }

    @Test
    void editorIdsAreTheFoldersUnderConfigAfterTwoLeadingSegments() throws Exception {
        // After the first two segments (blocks/x) a path must read config/<editor>/...;
        // models/block/glass does not name an editor.
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("blocks/x/config/stone/a.json", "{}");
        entries.put("blocks/x/config/wood/.config.json", "{}");
        entries.put("blocks/x/models/block/glass/m.json", "{}");
        // Here "blocks/config" are the two leading segments, so "iron" comes where "config" is
        // expected and no editor is found.
        entries.put("blocks/config/iron/b.json", "{}");
        assertEquals(Set.of("stone", "wood"), BlocksCreate.detectEditorIds(TestHost.zip(entries)));
    }

    @Test
    void extractSkipsUnsafeEntriesAndOnDedicatedServersModelsAndTextures() throws Exception {
        Map<String, String> entries = new LinkedHashMap<>();
        // This entry climbs out of the extraction root, and the assertions check that nothing
        // reaches the game directory.
        entries.put("blocks/x/../../outside.json", "{}");
        entries.put("blocks/x/config/rules/r.json", "{\"id\":\"r\"}");
        entries.put("blocks/x/models/block/rules/r.json", "{}");
        entries.put("blocks/x/textures/block/rules/r.png", "pixels");

        // With the second argument true, which the test name ties to dedicated servers, only the
        // config entries are written.
        BlocksCreate.extractZip(TestHost.zip(entries), true);

        assertFalse(Files.exists(TestHost.gameDir.resolve("outside.json")));
        // Config JSON is rewritten pretty-printed with two-space indent: {"id":"r"} comes out on
        // three lines.
        assertEquals("{\n  \"id\": \"r\"\n}", Files.readString(configRoot.resolve("config/rules/r.json")));
        assertFalse(Files.exists(configRoot.resolve("models/block/rules/r.json")));
        assertFalse(Files.exists(configRoot.resolve("textures/block/rules/r.png")));
    }

    @Test
    void updateBlocksCountsOnlyRegisteredBlocksOfExistingEditors() throws Exception {
        // fresh.json exists on disk but no block was registered from it, so it must not be
        // counted.
        TestHost.write(configRoot.resolve("config/stone/fresh.json"), TestHost.block("fresh", "NONE").toString());
        try {
            // Only the five stone blocks registered at start count; "ghost" has no folder and adds
            // nothing, as the second call shows with 0.
            assertEquals(5, BlocksCreate.getBlocksRegistry().updateBlocks(Set.of("stone", "ghost")));
            assertEquals(0, BlocksCreate.getBlocksRegistry().updateBlocks(Set.of("ghost")));
        } finally {
            // Removed afterwards so the stone folder matches what the hotreload test expects.
            Files.delete(configRoot.resolve("config/stone/fresh.json"));
        }
    }

    @Test
    void modelJsonWithABadElementRotationIsNotServedAndIsRecorded() throws Exception {
        // -45 with an axis is allowed; 90 is outside the allowed angles, a rotation with no axis
        // fails, and a top-level array is not an object.
        Map<String, String> models = Map.of(
                "good", "{\"elements\":[{\"rotation\":{\"angle\":-45,\"axis\":\"x\"}}]}",
                "angle", "{\"elements\":[{\"rotation\":{\"angle\":90,\"axis\":\"x\"}}]}",
                "axis", "{\"elements\":[{\"rotation\":{\"angle\":45}}]}",
                "array", "[]");
        for (Map.Entry<String, String> model : models.entrySet()) {
            TestHost.write(configRoot.resolve("models/block/rules/" + model.getKey() + ".json"), model.getValue());
        }
        // A new pack reads the models from disk at lookup, so the files written just above are
        // seen.
        VirtualPack pack = new VirtualPack();

        assertNotNull(pack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.parse("blockscreate:models/block/rules/good.json")));
        for (String bad : List.of("angle", "axis", "array")) {
            // A null supplier means the pack refuses to serve the file.
            assertNull(pack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.parse("blockscreate:models/block/rules/" + bad + ".json")));
        }
        // Each refused model leaves one load error naming its path under the config root and the
        // reason.
        assertTrue(BlocksCreate.getLoadErrors().containsAll(List.of(
                "models/block/rules/angle.json — invalid rotation angle 90.0 (allowed: -45/-22.5/0/22.5/45)",
                "models/block/rules/axis.json — element rotation missing \"axis\"",
                "models/block/rules/array.json — not a valid JSON object")));
    }

    @Test
    void tabIconSpriteDropsTheTexturesFolderOrFallsBackToTheEditorsIcon() throws Exception {
        // stone's icon minecraft:textures/item/apple loses its textures/ folder and becomes the
        // sprite minecraft:item/apple.
        assertEquals("minecraft:item/apple", serve("blockscreate:models/item/editor/stone.json").getAsJsonObject("textures").get("layer0").getAsString());
        // wood's .config.json has no icon, so its sprite falls back to blockscreate:icons/<editor
        // id>.
        assertEquals("blockscreate:icons/wood", serve("blockscreate:models/item/editor/wood.json").getAsJsonObject("textures").get("layer0").getAsString());
    }

    @Test
    void blankVariantNamesMeanTheBaseBlockAndUnknownOnesAddNoBlock() {
        // null and whitespace both resolve to EMPTY, the base block; matching ignores case, and an
        // unknown name gives null.
        assertEquals(BlockVariant.EMPTY, BlockVariant.fromString(null));
        assertEquals(BlockVariant.EMPTY, BlockVariant.fromString(" "));
        assertEquals(BlockVariant.MID_VERTICAL_SLAB, BlockVariant.fromString("Mid_Vertical_Slab"));
        assertNull(BlockVariant.fromString("bogus"));
        // marble's list holds "bogus" and "", yet neither adds a block.
        assertNull(registered("blockscreate:marble_bogus"));
        assertNull(registered("blockscreate:marble_"));
    }

    @Test
    void twoWordVariantsAreServedTheirOwnBlockstate() throws Exception {
        ICustomBlock marble = (ICustomBlock) registered("blockscreate:marble");
        for (String variant : List.of("vertical_slab", "vertical_stairs", "mid_slab", "tiny_slab", "mid_vertical_slab", "fence_gate")) {
            // The expected JSON is what the variant registry builds from marble's settings, and
            // the served file must equal it exactly.
            JsonObject expected = BlocksCreate.getVariantsRegistry().get().get(variant).getBlockState(marble.getSettings());
            assertEquals(expected, serve("blockscreate:blockstates/marble_" + variant + ".json"), variant);
        }
    }

    private static JsonObject serve(String location) throws Exception {
        // A fresh pack is queried directly, bypassing the client's resource manager; a null
        // supplier would throw on the next line.
        IoSupplier<InputStream> supplier = new VirtualPack().m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.parse(location));
        try (InputStreamReader reader = new InputStreamReader(supplier.m_247737_(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}

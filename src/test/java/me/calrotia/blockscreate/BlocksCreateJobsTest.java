/*
 * Runs the mod's jobs end to end against the one host that TestHost.get starts: registration of
 * blocks, variants, items and tabs from the config tree, the JSON the virtual pack serves, the
 * export and hotreload console commands against the local blocks API, the client sync packet, and
 * the login warning about bad models. All tests share the same static registries and game
 * directory, so files one test changes stay changed for the rest. Counters such as
 * TestHost.RELOADS are read before a job and compared after it, so each test checks its own
 * increase and not a total.
 */
package me.calrotia.blockscreate;

import static me.calrotia.blockscreate.TestHost.configRoot;
import static me.calrotia.blockscreate.TestHost.host;
import static me.calrotia.blockscreate.TestHost.registered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.calrotia.blockscreate.models.blocks.DefaultBlock;
import me.calrotia.blockscreate.models.blocks.DefaultCustomBlock;
import me.calrotia.blockscreate.models.blocks.DefaultMidSlabBlock;
import me.calrotia.blockscreate.models.blocks.DefaultStairBlock;
import me.calrotia.blockscreate.models.items.DefaultItem;
import me.calrotia.blockscreate.network.BlocksCreateNetwork;
import me.calrotia.blockscreate.network.SyncResourcesPacket;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's jobs from their start, as the example host joins them. */
class BlocksCreateJobsTest {

    @BeforeAll
    static void start() throws Exception {
        // Builds the game directory, the API tree and the host on the first call from any test
        // class; later calls return that same host.
        TestHost.get();
    }

    @Test
    void loadsEachEditorsBlocksVariantsItemsAndTabsInTheTabsNamespace() {
        assertInstanceOf(DefaultBlock.class, registered("blockscreate:marble"));
        // table's config carries a model path, and it registers as DefaultCustomBlock rather than
        // the plain DefaultBlock marble gets.
        assertInstanceOf(DefaultCustomBlock.class, registered("blockscreate:table"));
        // A variant block's id is the base id, an underscore and the variant name: marble plus
        // stairs gives marble_stairs.
        assertInstanceOf(DefaultStairBlock.class, registered("blockscreate:marble_stairs"));
        assertInstanceOf(DefaultMidSlabBlock.class, registered("blockscreate:marble_mid_slab"));
        // wood's .config.json sets the namespace woodcraft, so its blocks register there and not
        // under blockscreate.
        assertInstanceOf(DefaultBlock.class, registered("woodcraft:old"));
        assertNull(registered("blockscreate:old"));
        // birch sits in config/wood/sub/ and still takes wood's namespace, so nested folders
        // belong to the editor folder above them.
        assertInstanceOf(DefaultBlock.class, registered("woodcraft:birch"));
        assertNull(registered("blockscreate:birch"));
        assertInstanceOf(DefaultItem.class, ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("woodcraft:old")));
        // Each editor also gets an item named editor/<editor id>, which serves as its tab's icon.
        assertTrue(ForgeRegistries.ITEMS.getKeys().containsAll(List.of(ResourceLocation.parse("blockscreate:editor/stone"), ResourceLocation.parse("blockscreate:editor/wood"))));
    }

    @Test
    void eachEditorHasATabWithItsIconAndItsBlocksItems() {
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(ResourceLocation.parse("blockscreate:stone"));
        // The tab's display list is filled here, before getDisplayItems reads it.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        List<String> items = tab.getDisplayItems().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString()).toList();

        // The title comes from display_name in stone's .config.json.
        assertEquals("Stone Things", tab.getDisplayName().getString());
        assertEquals("blockscreate:editor/stone", ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()).toString());
        // The tab holds the base blocks, variants such as marble_octave, and custom-model blocks
        // of its editor; blocks of the wood editor stay out.
        assertTrue(items.containsAll(List.of("blockscreate:marble", "blockscreate:marble_octave", "blockscreate:granite", "blockscreate:table")));
        assertFalse(items.contains("woodcraft:old"));
    }

    @Test
    void itemsAreNamedByTheBlocksTypeAndJudgeToolsByTheDrops() {
        DefaultItem marble = (DefaultItem) registered("blockscreate:marble").m_5456_();
        DefaultItem granite = (DefaultItem) registered("blockscreate:granite").m_5456_();
        var marbleState = registered("blockscreate:marble").m_49966_();

        // display_name is the template "marble %s"; the item fills %s with a word for the block's
        // type, which is empty for the base block (hence the trailing space) and "stair" for the
        // stairs variant.
        assertEquals("marble ", marble.m_7626_(marble.m_7968_()).getString());
        assertEquals("marble stair", registered("blockscreate:marble_stairs").m_5456_().m_7626_(ItemStack.f_41583_).getString());
        // marble's drops list blockscreate:granite in require_item_tool, so granite's stack counts
        // as the right tool and marble's own stack does not.
        assertTrue(marble.isCorrectToolForDrops(granite.m_7968_(), marbleState));
        assertFalse(marble.isCorrectToolForDrops(marble.m_7968_(), marbleState));
        // granite's drops set no tool list, so any stack passes for it.
        assertTrue(granite.isCorrectToolForDrops(marble.m_7968_(), registered("blockscreate:granite").m_49966_()));
    }

    @Test
    void virtualPackServesBlockstatesModelsAndConfigFiles() throws Exception {
        // marble rotates HORIZONTAL, and its blockstate turns facing=east by a y rotation of 90.
        assertEquals(90, TestHost.read("blockscreate:blockstates/marble.json").getAsJsonObject("variants").getAsJsonObject("facing=east").get("y").getAsInt());
        assertEquals("blockscreate:block/marble", TestHost.read("blockscreate:models/item/marble.json").get("parent").getAsString());
        // The inner_right stair shape maps to the _inner model, whose parent is the vanilla inner
        // stairs model.
        assertEquals("blockscreate:block/marble_stairs_inner", TestHost.read("blockscreate:blockstates/marble_stairs.json").getAsJsonObject("variants").getAsJsonObject("facing=east,half=bottom,shape=inner_right").get("model").getAsString());
        assertEquals("minecraft:block/inner_stairs", TestHost.read("blockscreate:models/block/marble_stairs_inner.json").get("parent").getAsString());
        assertTrue(TestHost.read("woodcraft:blockstates/old.json").has("variants"));
        // The "up" entry of marble's texture map becomes the "top" texture of its slab top model.
        assertEquals("blockscreate:block/stone/marble_top", TestHost.read("blockscreate:models/block/marble_slab_top.json").getAsJsonObject("textures").get("top").getAsString());
        // marble's render_type is copied into every generated variant model part in this list; the
        // part name labels any failure.
        for (String part : List.of("stairs_inner", "stairs_outer", "slab_top", "wall_post", "wall_side", "fence_post", "fence_gate_open")) {
            assertEquals("minecraft:cutout", TestHost.read("blockscreate:models/block/marble_" + part + ".json").get("render_type").getAsString(), part);
        }
        JsonObject octaveFaces = TestHost.read("blockscreate:models/block/marble_octave.json").getAsJsonArray("elements").get(0).getAsJsonObject().getAsJsonObject("faces");
        // With no cullface, this east face of the octave is drawn even when a neighbour covers
        // that side.
        assertFalse(octaveFaces.getAsJsonObject("east").has("cullface"));

        JsonObject table = TestHost.read("blockscreate:models/block/table.json");
        // The model file's placeholder textures "x" are replaced by the block's texture path for
        // both side and particle.
        assertEquals("{\"side\":\"blockscreate:block/stone/table\",\"particle\":\"blockscreate:block/stone/table\"}", table.get("textures").toString());
        assertEquals(1, table.getAsJsonArray("elements").size());
        List<ResourceLocation> textures = new ArrayList<>();
        // Lists the pack's client resources under "textures" in the blockscreate namespace and
        // collects each location it reports.
        new VirtualPack().m_8031_(PackType.CLIENT_RESOURCES, "blockscreate", "textures", (location, supplier) -> textures.add(location));
        assertTrue(textures.contains(ResourceLocation.parse("blockscreate:textures/block/stone/marble.png")));
        // Reading through the client's resource manager returns the exact bytes TestHost wrote for
        // marble.png.
        assertEquals("marble pixels", new String(host.client.m_91098_().m_213713_(ResourceLocation.parse("blockscreate:textures/block/stone/marble.png")).get().m_215507_().readAllBytes()));
    }

    @Test
    void exportReplacesTheEditorsDataAndSyncsEveryPlayer() throws Exception {
        // Run through the dispatcher with this source, the command throws a syntax error; the same
        // text through host.command succeeds below.
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("blockscreate export exp", new CommandSourceStack(host.server, 1)));
        // No folder named "missing" exists under the API root, so the API answers 404 and the wood
        // files are left as they were.
        TestHost.commandAndAwait("blockscreate export missing", "Failed to export blocks: HTTP 404");
        assertTrue(Files.exists(configRoot.resolve("config/wood/old.json")));

        int reloads = TestHost.RELOADS.get();
        // One player is connected, so the sync goes to 1 player and triggers one client reload.
        TestHost.commandAndAwait("blockscreate export exp", "Blocks exported and sent to 1 player(s)");

        // Export replaces the whole wood editor: old.json and old.png are gone and oak's files
        // arrive, while stone, which the export lacks, keeps marble.json.
        assertFalse(Files.exists(configRoot.resolve("config/wood/old.json")));
        assertFalse(Files.exists(configRoot.resolve("textures/block/wood/old.png")));
        assertTrue(Files.exists(configRoot.resolve("config/wood/oak.json")));
        assertTrue(Files.exists(configRoot.resolve("textures/block/wood/oak.png")));
        assertTrue(Files.exists(configRoot.resolve("config/stone/marble.json")));
        assertEquals(reloads + 1, TestHost.RELOADS.get());
    }

    @Test
    void hotreloadAppliesTheNewSettingsToRegisteredBlocks() throws Exception {
        int reloads = TestHost.RELOADS.get();
        // The "hot" code carries only stone's granite.json, yet the count is 5: every registered
        // stone block (marble, granite, basalt, table, chair) is updated, and variants are not
        // counted.
        TestHost.commandAndAwait("blockscreate hotreload hot", "Hotreload complete: 5 block(s) updated, sent to 1 player(s)");

        // granite's model now points at the polished texture from the new config's "down" entry.
        assertEquals("blockscreate:block/stone/granite_polished", TestHost.read("blockscreate:models/block/granite.json").getAsJsonObject("textures").get("all").getAsString());
        assertEquals(reloads + 1, TestHost.RELOADS.get());
    }

    @Test
    void clientSyncExtractsUpdatesBlocksAppliesRenderTypesAndReloads() throws Exception {
        JsonObject basalt = TestHost.block("basalt", "NONE");
        basalt.addProperty("render_type", "minecraft:translucent");
        int reloads = TestHost.RELOADS.get();

        // Zip paths begin with two segments, blocks/sync, which extraction drops, so basalt.png
        // lands under textures/block/stone in the config root.
        BlocksCreateNetwork.sendToAll(new SyncResourcesPacket(TestHost.zip(Map.of(
                "blocks/sync/config/stone/basalt.json", basalt.toString(),
                "blocks/sync/textures/block/stone/basalt.png", "basalt pixels"))));
        // The packet is handled asynchronously; the client reload counter rising marks the end of
        // the sync.
        TestHost.await(() -> TestHost.RELOADS.get() > reloads);

        assertEquals("basalt pixels", Files.readString(configRoot.resolve("textures/block/stone/basalt.png")));
        // basalt's new render_type is applied while marble keeps its cutout, and no render types
        // remain queued afterwards.
        assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(registered("blockscreate:basalt").m_49966_()));
        assertEquals(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(registered("blockscreate:marble").m_49966_()));
        assertTrue(BlocksCreate.getBlocksRegistry().getPendingRenderTypes().isEmpty());
    }

    @Test
    void operatorsAreToldAtLoginWhichModelsFailedToLoad() {
        // chair's model rotates by 30 degrees, outside the allowed list, so at login the operator
        // gets a red count line and a yellow line for each failed model.
        assertTrue(TestHost.output().contains("[to Dev] RED: [BlocksCreate] 1 modelo(s) no cargaron correctamente:"));
        assertTrue(TestHost.output().contains("[to Dev] YELLOW:   - models/block/stone/chair.json — invalid rotation angle 30.0 (allowed: -45/-22.5/0/22.5/45)"));
    }
}

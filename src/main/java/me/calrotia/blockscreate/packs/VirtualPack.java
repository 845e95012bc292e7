/*
 * Supplies client resources from memory and from the config folder, as a pack placed at the top of
 * the resource pack list. For each registered custom block it builds blockstate, block model, item
 * model and editor icon JSON on request, using the block's variant and settings. Other paths in
 * the blockscreate namespace fall back to files under config/blockscreate, and model JSON found
 * there is checked before use. The listing method walks the same registry and asks the lookup
 * method for each candidate location, so the two must agree on paths. getExistingJson reads
 * resources the game has already loaded, with a per-thread guard against re-entering the same
 * location.
 */
package me.calrotia.blockscreate.packs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.constants.BlockVariant;
import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.CreativeTabConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;
import net.minecraft.server.packs.metadata.pack.PackMetadataSection;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class VirtualPack implements PackResources {

    /**
     * Angles accepted in element rotations. They are compared as boxed Float values, so 22.5
     * matches while 30 or 22.4 is rejected.
     */
    private static final Set<Float> VALID_ROTATIONS = Set.of(-45f, -22.5f, 0f, 22.5f, 45f);

    /**
     * Locations that getExistingJson is reading on the current thread, so a nested read of the
     * same location returns null instead of recursing.
     */
    private static final ThreadLocal<Set<String>> loadingResources = ThreadLocal.withInitial(HashSet::new);

    /**
     * When the first element is fonts.json, returns a font definition with an empty providers
     * array. Any other request gets null.
     */
    @Override
    public @Nullable IoSupplier<InputStream> m_8017_(String... elements) {
        if (elements.length > 0 && "fonts.json".equals(elements[0])) {

            JsonObject fontsJson = new JsonObject();
            fontsJson.add("providers", new JsonArray());

            return () -> new ByteArrayInputStream(
                    fontsJson.toString().getBytes(StandardCharsets.UTF_8)
            );
        }
        return null;
    }

    /**
     * Checks the text after each underscore, from the longest suffix down, so the longest variant
     * name wins. For "oak_mid_vertical_slab" it tries "mid_vertical_slab" before "vertical_slab"
     * and "slab". Returns EMPTY, not null, when there is no underscore or nothing matches.
     */
    private static BlockVariant findVariant(String blockId) {
        int idx = blockId.indexOf("_");
        while (idx != -1) {
            String suffix = blockId.substring(idx + 1);
            BlockVariant variant = BlockVariant.fromString(suffix);
            if (variant != null) return variant;
            idx = blockId.indexOf("_", idx + 1);
        }
        return BlockVariant.EMPTY;
    }

    /**
     * Falls back to blockscreate when the block has no registry key, so such a block is still
     * served under the mod's own namespace.
     */
    private static String getBlockNamespace(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return key != null ? key.m_135827_() : "blockscreate";
    }

    /**
     * Resolves a single location by scanning registered blocks in registry order and returning the
     * first generated match. Only client resources are served; anything else gets null.
     */
    @Nullable
    @Override
    public IoSupplier<InputStream> m_214146_(PackType packType, ResourceLocation location) {
        if (packType != PackType.CLIENT_RESOURCES) return null;

        for (var entry : BlocksCreate.getBlocksRegistry().get().entrySet()) {
            String id = entry.getKey();
            BlockVariant variant = findVariant(id);
            if (variant == null) continue;

            IBlockVariant iBlockVariant = variant.createVariant();
            // A block whose variant yields no IBlockVariant gets no generated resources from this
            // loop.
            if (iBlockVariant == null) continue;

            var block = entry.getValue().get();

            if (block instanceof ICustomBlock customBlock) {
                String blockNs    = getBlockNamespace(block);
                // For a block id oak_slab keyed in namespace blockscreate, this matches
                // blockscreate:blockstates/oak_slab.json.
                String blockstate = "blockstates/" + id + ".json";
                if (location.m_135827_().equals(blockNs) && location.m_135815_().equals(blockstate)) {
                    JsonObject json = iBlockVariant.getBlockState(customBlock.getSettings());
                    // The JSON is built once, at lookup. The supplier only serializes it, so every
                    // stream it opens returns the same content.
                    return () -> new ByteArrayInputStream(json.toString().getBytes(StandardCharsets.UTF_8));
                }

                // Block models, variant-specific extras and editor icons exist only in the
                // blockscreate namespace, whatever namespace the block itself uses.
                if (location.m_135827_().equals("blockscreate")) {
                    if (location.m_135815_().equals("models/block/" + id + ".json")) {
                        JsonObject body = iBlockVariant.getModel(customBlock.getSettings());
                        // A null model falls through, so the variant or the disk can still supply
                        // this path.
                        if (body != null) return () -> new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8));
                    }

                    // Lets the variant serve further paths of its own; a non-null result ends the
                    // search.
                    var applied = iBlockVariant.applyResources(location, id, customBlock.getSettings());
                    if (applied != null) return applied;

                    // The editor item model is a flat generated item whose only texture layer is
                    // the tab icon sprite.
                    if (location.m_135815_().equals("models/item/editor/" + customBlock.getSettings().getEditorId() + ".json")) {
                        JsonObject editorModel = new JsonObject();
                        editorModel.addProperty("parent", "minecraft:item/generated");
                        JsonObject textures = new JsonObject();
                        textures.addProperty("layer0", resolveTabIconSprite(customBlock.getSettings().getEditorId()));
                        editorModel.add("textures", textures);
                        return () -> new ByteArrayInputStream(editorModel.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }

                // The item model points at the generated block model, which is always in
                // blockscreate even when the blockstate sits in another namespace.
                if (location.m_135827_().equals(blockNs) && location.m_135815_().equals("models/item/" + id + ".json")) {
                    JsonObject itemModel = new JsonObject();
                    itemModel.addProperty("parent", "blockscreate:block/" + id);
                    return () -> new ByteArrayInputStream(itemModel.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        // Nothing was generated for this location, so its path is mapped directly to a file under
        // config/blockscreate.
        if (location.m_135827_().equals("blockscreate")) {
            Path filePath = FMLPaths.CONFIGDIR.get().resolve("blockscreate").resolve(location.m_135815_());
            if (Files.exists(filePath)) {
                // Only JSON files are read and validated up front. A failed check, or a read
                // error, is recorded as a load error and the resource is treated as absent.
                if (filePath.toString().endsWith(".json")) {
                    try {
                        byte[] content = Files.readAllBytes(filePath);
                        String json = new String(content, StandardCharsets.UTF_8);
                        String err = validateModelJson(location.m_135815_(), json);
                        if (err != null) {
                            BlocksCreate.addLoadError(err);
                            return null;
                        }
                        // Serves the bytes already read, so the content returned is the content
                        // that was checked, even if the file changes later.
                        return () -> new ByteArrayInputStream(content);
                    } catch (Exception e) {
                        BlocksCreate.addLoadError(location.m_135815_() + " — " + e.getMessage());
                        return null;
                    }
                }
                // Non-JSON files, such as textures, are opened fresh each time the supplier is
                // called.
                return () -> Files.newInputStream(filePath);
            }
        }

        return null;
    }

    /**
     * Lists resources under a namespace and path prefix. Any prefix other than empty, blockstates,
     * models, models/block or models/item goes only to the disk listing. These five prefixes list
     * only generated resources, by building each candidate location, calling the lookup method,
     * and passing on non-null results. An empty prefix covers everything, and models covers both
     * the block and item subfolders.
     */
    @Override
    public void m_8031_(PackType packType, String namespace, String path, ResourceOutput resourceOutput) {
        if (packType != PackType.CLIENT_RESOURCES) return;

        if (!path.isEmpty() &&
                !path.equals("blockstates") &&
                !path.equals("models") &&
                !path.equals("models/block") &&
                !path.equals("models/item")) {
            listDiskResources(namespace, path, resourceOutput);
            return;
        }

        for (var entry : BlocksCreate.getBlocksRegistry().get().entrySet()) {
            String id = entry.getKey();
            var block = entry.getValue().get();
            String blockNs = getBlockNamespace(block);

            if (namespace.equals(blockNs)) {
                if (path.isEmpty() || path.equals("blockstates")) {
                    var loc = ResourceLocation.fromNamespaceAndPath(blockNs, "blockstates/" + id + ".json");
                    var supplier = m_214146_(packType, loc);
                    if (supplier != null) resourceOutput.accept(loc, supplier);
                }

                if (path.isEmpty() || path.equals("models") || path.equals("models/item")) {
                    var loc = ResourceLocation.fromNamespaceAndPath(blockNs, "models/item/" + id + ".json");
                    var supplier = m_214146_(packType, loc);
                    if (supplier != null) resourceOutput.accept(loc, supplier);
                }
            }

            if (namespace.equals("blockscreate")) {
                if (path.isEmpty() || path.equals("models") || path.equals("models/block")) {
                    var loc = ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + ".json");
                    var supplier = m_214146_(packType, loc);
                    if (supplier != null) resourceOutput.accept(loc, supplier);
                }

                if ((path.isEmpty() || path.equals("models") || path.equals("models/item")) 
                        && block instanceof ICustomBlock customBlock) {
                    // Blocks that share an editor id each emit this same location.
                    var loc = ResourceLocation.fromNamespaceAndPath("blockscreate", "models/item/editor/" + customBlock.getSettings().getEditorId() + ".json");
                    var supplier = m_214146_(packType, loc);
                    if (supplier != null) resourceOutput.accept(loc, supplier);
                }

                var variant = findVariant(id);
                // Lets the variant list its own extra resources, passing this pack along with the
                // output.
                if (variant != null && variant != BlockVariant.EMPTY) {
                    IBlockVariant iBlockVariant = variant.createVariant();
                    if (iBlockVariant != null) iBlockVariant.applyOutput(id, this, resourceOutput);
                }
            }
        }
    }

    /**
     * Returns null when the model passes, or otherwise a message of the form path — reason. Only
     * elements that are objects and have a rotation are checked. The rotation needs an axis and,
     * if it has an angle, that angle must be in the allowed set; angle 30 gives "invalid rotation
     * angle 30.0". Parse or type errors, such as elements not being an array or rotation not being
     * an object, become a message instead of being thrown.
     */
    @Nullable
    private static String validateModelJson(String relativePath, String json) {
        try {
            JsonElement parsed = JsonParser.parseString(json);
            if (!parsed.isJsonObject()) return relativePath + " — not a valid JSON object";

            JsonObject model = parsed.getAsJsonObject();
            if (model.has("elements")) {
                JsonArray elements = model.getAsJsonArray("elements");
                for (JsonElement el : elements) {
                    if (!el.isJsonObject()) continue;
                    JsonObject element = el.getAsJsonObject();
                    if (element.has("rotation")) {
                        JsonObject rotation = element.getAsJsonObject("rotation");
                        if (!rotation.has("axis")) {
                            return relativePath + " — element rotation missing \"axis\"";
                        }
                        if (rotation.has("angle")) {
                            float angle = rotation.get("angle").getAsFloat();
                            if (!VALID_ROTATIONS.contains(angle)) {
                                return relativePath + " — invalid rotation angle " + angle
                                        + " (allowed: -45/-22.5/0/22.5/45)";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            return relativePath + " — " + e.getMessage();
        }
        return null;
    }

    /**
     * Walks config/blockscreate from the requested subfolder and emits each regular file under
     * blockscreate, with its path relative to the config root; textures/block/x.png becomes
     * blockscreate:textures/block/x.png. Backslashes become slashes so Windows paths form valid
     * locations. Unlike lookup, no validation is done. A file name that is not a valid location
     * path throws inside the walk; the exception is logged and no further files are listed.
     */
    private void listDiskResources(String namespace, String path, ResourceOutput output) {
        if (!namespace.equals("blockscreate")) return;
        Path configDir = FMLPaths.CONFIGDIR.get().resolve("blockscreate");
        Path startDir = path.isEmpty() ? configDir : configDir.resolve(path);
        if (!Files.isDirectory(startDir)) return;
        try (var files = Files.walk(startDir)) {
            files
                 .filter(Files::isRegularFile)
                 .forEach(file -> {
                     String relPath = configDir.relativize(file).toString().replace("\\", "/");
                     var loc = ResourceLocation.fromNamespaceAndPath("blockscreate", relPath);
                     output.accept(loc, () -> Files.newInputStream(file));
                 });
        } catch (Exception e) {
            BlocksCreate.LOGGER.error("Error listing disk resources", e);
        }
    }

    /**
     * Reports blockscreate plus the namespace of every registered block, so the game also asks
     * this pack about blockstates and item models in those namespaces.
     */
    @Override
    public Set<String> m_5698_(PackType packType) {
        Set<String> namespaces = new HashSet<>();
        namespaces.add("blockscreate");
        for (var entry : BlocksCreate.getBlocksRegistry().get().entrySet()) {
            namespaces.add(getBlockNamespace(entry.getValue().get()));
        }
        return namespaces;
    }

    /**
     * Answers only the pack metadata request, with a fixed description and format number; every
     * other section is reported absent.
     */
    @Nullable
    @Override
    public <T> T m_5550_(MetadataSectionSerializer<T> metadataSectionSerializer) {
        if (metadataSectionSerializer == PackMetadataSection.f_243696_) {
            return (T) new PackMetadataSection(
                    Component.m_237113_("Virtual Pack for BlocksCreate"),
                    15
            );
        }
        return null;
    }

    @Override
    public String m_5542_() {
        return "virtual_blockscreate";
    }

    @Override
    public void close() {}

    /**
     * Turns the tab icon into a sprite id by removing textures/ from its path, so
     * blockscreate:textures/icons/stone gives blockscreate:icons/stone. A missing config, an empty
     * icon, or an icon with no colon falls back to blockscreate:icons/ followed by the editor id.
     */
    private static String resolveTabIconSprite(String editorId) {
        CreativeTabConfig tabConfig = BlocksCreate.getCreativeTabRegistry().get().get(editorId);
        if (tabConfig != null && tabConfig.getIcon() != null && !tabConfig.getIcon().isEmpty()) {
            String icon = tabConfig.getIcon();
            int colon = icon.indexOf(':');
            if (colon != -1) {
                String ns = icon.substring(0, colon);
                String path = icon.substring(colon + 1).replace("textures/", "");
                return ns + ":" + path;
            }
        }
        return "blockscreate:icons/" + editorId;
    }

    /**
     * Reads a resource through the game's resource manager and parses it as a JSON object. Returns
     * null when the resource is missing, unparseable or not an object, or when this thread is
     * already reading that location, which stops a read from re-entering itself through the
     * manager.
     */
    @OnlyIn(Dist.CLIENT)
    public static JsonObject getExistingJson(ResourceLocation location) {
        Set<String> loading = loadingResources.get();
        String key = location.toString();

        if (loading.contains(key)) {
            return null;
        }

        try {
            loading.add(key);
            ResourceManager manager = Minecraft.m_91087_().m_91098_();
            Optional<Resource> resource = manager.m_213713_(location);

            if (resource.isEmpty()) {
                return null;
            }

            try (InputStreamReader reader = new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            BlocksCreate.LOGGER.error(e.getMessage());
            return null;
        } finally {
            // Removing the key in finally lets later, non-nested reads of the same location run,
            // even after an error.
            loading.remove(key);
        }
    }

    /**
     * Offers the pack to the client resource repository whenever that source is queried. Its
     * supplier creates a new VirtualPack each time, placed at the top position.
     */
    public static void register(AddPackFindersEvent event) {
        event.addRepositorySource(consumer -> consumer.accept(Pack.m_245429_(
                "virtual_block_pack",
                Component.m_237113_("BlocksCreate Resource Pack"),
                true,
                id -> new VirtualPack(),
                PackType.CLIENT_RESOURCES,
                Pack.Position.TOP,
                PackSource.f_10528_
        )));
    }
}

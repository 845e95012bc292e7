/*
 * Reads block definitions from JSON and registers them through Forge deferred registers, one per
 * namespace, all attached to the bus given to registerInSystem. load reads the config directory's
 * editor folders first, then the folders bundled under assets/blockscreate/config, and turns each
 * JSON into a base block plus its listed variant blocks. An editor's namespace comes from the
 * creative tab registry's config for that editor, so tab configs must already be loaded or blocks
 * fall back to blockscreate. updateBlocks later pushes re-read settings into custom blocks that
 * already exist, and render types met on either path collect in pendingRenderTypes.
 */
package me.calrotia.blockscreate.registry;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.constants.BlockVariant;
import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.CreativeTabConfig;
import me.calrotia.blockscreate.models.blocks.DefaultBlock;
import me.calrotia.blockscreate.models.blocks.DefaultCustomBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlocksRegistry implements Registry<RegistryObject<Block>, Supplier<Block>> {
    /**
     * Keyed by bare block id without namespace, so equal ids from two namespaces share one entry
     * and the later put wins; insertion order is kept, and ItemsRegistry.load follows it.
     */
    private final Map<String, RegistryObject<Block>> blocks = new LinkedHashMap<>();
    private final Map<String, DeferredRegister<Block>> registers = new LinkedHashMap<>();
    /**
     * Block to render type name with the minecraft: prefix removed, filled when a custom block is
     * constructed or updated; a later entry for the same block replaces the earlier one.
     */
    private final Map<Block, String> pendingRenderTypes = new LinkedHashMap<>();
    /**
     * Set by registerInSystem; every new register is attached to it, so it must be set before the
     * first register is created.
     */
    private IEventBus eventBus;
    private static final Gson gson = new Gson();

    /**
     * computeIfAbsent builds and attaches a register only the first time a namespace is asked for;
     * later calls return that same register.
     */
    private DeferredRegister<Block> getOrCreateRegister(String namespace) {
        return registers.computeIfAbsent(namespace, ns -> {
            DeferredRegister<Block> register = DeferredRegister.create(ForgeRegistries.BLOCKS, ns);
            register.register(eventBus);
            return register;
        });
    }

    @Override
    public void load() {
        // The logged count is the number of distinct ids in blocks, variants included.
        loadExternalFiles();
        loadInternalFiles();
        BlocksCreate.LOGGER.info("{} Blocks registered", blocks.size());
    }

    /**
     * Returns how many existing custom blocks got new settings across the given editor folders, or
     * 0 when the config directory is missing or an error escapes and is logged; ids without a
     * folder are skipped, so for a and b where only a exists with three matching JSON files the
     * result is 3.
     */
    public int updateBlocks(Set<String> editorIds) {
        try {
            Path configDir = FMLPaths.CONFIGDIR.get().resolve("blockscreate").resolve("config");
            if(!Files.exists(configDir)) {
                return 0;
            }

            int updated = 0;

            for(String editorId : editorIds) {
                Path editorDir = configDir.resolve(editorId);
                if(!Files.isDirectory(editorDir)) {
                    continue;
                }
                updated += updateBlocksInPath(editorDir);
            }

            return updated;

        }catch (Exception exception) {
            BlocksCreate.LOGGER.error("Error updating blocks", exception);
        }
        return 0;
    }

    /**
     * Walks at any depth for .json files not starting with .config and applies each to the block
     * already registered under its id; unknown ids and non-ICustomBlock blocks are ignored, so
     * nothing new is registered, and a failing file is logged without stopping the loop.
     */
    private int updateBlocksInPath(Path dir) throws IOException {
        List<Path> jsonFiles = Files.walk(dir)
                .filter(Files::isRegularFile)
                .filter(path -> path.toString().endsWith(".json"))
                .filter(path -> !path.getFileName().toString().startsWith(".config"))
                .toList();

        int count = 0;
        String editorId = dir.getFileName().toString();

        for(Path jsonFile : jsonFiles) {
            try(BufferedReader reader = Files.newBufferedReader(jsonFile)) {
                BlockSettings newSettings = gson.fromJson(reader, BlockSettings.class);
                // Gson returns null for an empty file, which is skipped.
                if(newSettings == null) {
                    continue;
                }

                newSettings.setEditorId(editorId);
                RegistryObject<Block> blockObject = this.blocks.get(newSettings.getId());
                if(blockObject != null && blockObject.get() instanceof ICustomBlock customBlock) {
                    customBlock.modifySettings(newSettings);
                    // The render type is read back from the block's settings after modifySettings,
                    // not from newSettings, so it reflects what the block kept.
                    changeRenderType(blockObject.get(), customBlock.getSettings().getRenderType());
                    count++;
                }
            }catch (Exception exception) {
                BlocksCreate.LOGGER.error("Error updating block from {}", jsonFile, exception);
            }
        }
        return count;
    }

    private void loadExternalFiles() {
        try {
            Path configDir = FMLPaths.CONFIGDIR.get().resolve("blockscreate").resolve("config");
            if(!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            // Each editor is a folder directly under configDir; its subfolders belong to it.
            List<Path> dirFiles = Files.walk(configDir, 1)
                    .filter(path -> !path.equals(configDir) && Files.isDirectory(path))
                    .toList();

            for(Path dirFile : dirFiles) {
                BlocksCreate.LOGGER.info("Loading external config file: {}", dirFile);
                loadBlocksInPath(dirFile);
            }

        }catch (Exception exception) {
            BlocksCreate.LOGGER.error("Error loading external block configs", exception);
        }
    }

    /**
     * The mod file is used as a directory when it is one, otherwise opened as an archive file
     * system; every file is read before that is closed, and registered suppliers keep only parsed
     * settings, not paths.
     */
    private void loadInternalFiles() {
        try {
            IModFile modFile = ModList.get().getModFileById("blockscreate").getFile();
            Path modPath = modFile.getFilePath();
            FileSystem fs = null;
            Path configPath;

            if(Files.isDirectory(modPath)) {
                configPath = modPath.resolve("assets/blockscreate/config");
            }else {
                fs = FileSystems.newFileSystem(modPath, (ClassLoader) null);
                configPath = fs.getPath("/assets/blockscreate/config");
            }

            if(!Files.exists(configPath)) {
                BlocksCreate.LOGGER.warn("No internal config folder found in assets!");
                if(fs != null) fs.close();
                return;
            }

            // Depth 1 lists only immediate subfolders, matching the external layout where each
            // folder is one editor.
            List<Path> dirFiles = Files.walk(configPath, 1)
                    .filter(Files::isDirectory)
                    .filter(path -> !path.equals(configPath))
                    .toList();

            for(Path dirFile : dirFiles) {
                loadBlocksInPath(dirFile);
            }

            if(fs != null) {
                fs.close();
            }

        }catch (Exception exception) {
            BlocksCreate.LOGGER.error("Error loading internal block configs", exception);
        }
    }

    /**
     * The folder name is the editor id; a folder with no matching JSON returns before the tab
     * lookup. A failing file is logged without stopping the rest, though blocks registered from it
     * before the failure stay registered.
     */
    private void loadBlocksInPath(Path dir) throws IOException {
        String editorId = dir.getFileName().toString();
        List<Path> jsonFiles = Files.walk(dir)
                .filter(Files::isRegularFile)
                .filter(path -> {
                    String name = path.getFileName().toString();
                    return !name.startsWith(".config") && name.endsWith(".json");
                })
                .toList();

        if(jsonFiles.isEmpty()) {
            return;
        }

        BlocksCreate.LOGGER.info("Found {} blocks for {} editor", jsonFiles.size(), editorId);

        CreativeTabConfig tabConfig = BlocksCreate.getCreativeTabRegistry().get().get(editorId);
        // Editor stone whose tab config names deco registers its blocks under deco; an editor
        // without tab config or namespace lands under blockscreate.
        String namespace =  tabConfig != null && tabConfig.getNamespace() != null ? tabConfig.getNamespace() : "blockscreate" ;

        for(Path jsonFile : jsonFiles) {
            try(BufferedReader reader = Files.newBufferedReader(jsonFile)) {
                BlockSettings settings = gson.fromJson(reader, BlockSettings.class);
                if(settings == null) {
                    continue;
                }

                settings.setEditorId(editorId);

                // The supplier runs later, when the register fires: a non-empty model gives a
                // DefaultCustomBlock, a null or empty one a DefaultBlock.
                register(namespace, settings.getId(), () -> settings.getModel() != null && !settings.getModel().isEmpty() ? new DefaultCustomBlock(settings) : new DefaultBlock(settings));

                for(String variant : settings.getVariants()) {
                    BlockVariant blockVariant = BlockVariant.fromString(variant);
                    // Names fromString does not recognise, and the empty variant, produce no
                    // block.
                    if(blockVariant == null || blockVariant == BlockVariant.EMPTY) {
                        continue;
                    }
                    IBlockVariant iBlockVariant = blockVariant.createVariant();
                    if(iBlockVariant == null) {
                        continue;
                    }
                    // The variant id is the base id, an underscore and the lowercased name, so
                    // oak_bricks with Stairs gives oak_bricks_stairs; going through register means
                    // a custom variant's render type is recorded too.
                    register(namespace, settings.getId() + "_" + variant.toLowerCase(), iBlockVariant.apply(Blocks.f_50334_::m_49966_, settings));
                }
            }catch (Exception exception) {
                BlocksCreate.LOGGER.error("Error loading config file: {}", jsonFile, exception);
            }
        }
    }

    /**
     * Stores the bus before any register exists, creates the blockscreate register even if no
     * block uses it, then loads.
     */
    @Override
    public void registerInSystem(IEventBus eventBus) {
        this.eventBus = eventBus;
        getOrCreateRegister("blockscreate");
        load();
    }

    /**
     * Wraps the supplier so a custom block's render type is recorded when the block is
     * constructed.
     */
    @Override
    public void register(String namespace, String id, Supplier<Block> object) {
        this.blocks.put(id, getOrCreateRegister(namespace).register(id, () -> {
            Block block = object.get();
            if(block instanceof ICustomBlock customBlock) {
                changeRenderType(block, customBlock.getSettings().getRenderType());
            }
            return block;
        }));
    }

    /**
     * Null or empty values are ignored; replace drops every minecraft: occurrence, so
     * minecraft:cutout is stored as cutout.
     */
    private void changeRenderType(Block block, String renderTypeString) {
        if(renderTypeString == null || renderTypeString.isEmpty()){
            return;
        }
        pendingRenderTypes.put(block, renderTypeString.replace("minecraft:", ""));
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Block, String> getPendingRenderTypes() {
        return pendingRenderTypes;
    }

    @Override
    public Map<String, RegistryObject<Block>> get() {
        return blocks;
    }
}

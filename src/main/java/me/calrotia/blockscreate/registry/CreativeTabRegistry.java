/*
 * Collects creative tab configs, each read from a .config.json in an editor folder and keyed by
 * that folder's name, first from the config directory and then from the bundled assets, so a
 * bundled config replaces an external one with the same name. registerInSystem then registers, per
 * tab, an icon item and a creative tab under the tab id. Tab contents are gathered lazily from
 * ItemsRegistry by matching each DefaultItem's editor id against the tab id, and BlocksRegistry
 * reads this map to choose each editor's namespace.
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
import java.util.function.Supplier;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.models.CreativeTabConfig;
import me.calrotia.blockscreate.models.items.DefaultItem;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry implements Registry<CreativeTabConfig, Supplier<CreativeTabConfig>> {
    private final Map<String, CreativeTabConfig> tabs = new LinkedHashMap<>();
    /**
     * Static, so icon items from every instance share the blockscreate item namespace.
     */
    private static final DeferredRegister<Item> ICON_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "blockscreate");
    private static final Gson gson = new Gson();

    @Override
    public void load() {
        loadExternalFiles();
        loadInternalFiles();
        BlocksCreate.LOGGER.info("{} Creative Tabs registered", tabs.size());
    }

    /**
     * A missing directory is created and nothing is read. The walk has no depth limit, so a nested
     * folder is reached both from this list and by loadInternalFile's own recursion; since
     * tabs.put keys by folder name, repeats overwrite the same entry.
     */
    private void loadExternalFiles() {
        try {
            Path configDir = FMLPaths.CONFIGDIR.get().resolve("blockscreate").resolve("config");
            if(!Files.exists(configDir)) {
                Files.createDirectories(configDir);
                return;
            }
            List<Path> dirFiles;
            try (var walk = Files.walk(configDir)) {
                dirFiles = walk.filter(path -> !path.equals(configDir) && Files.isDirectory(path)).toList();
            }
            for(Path dirFile : dirFiles) {
                BlocksCreate.LOGGER.info("Loading external tab config: {}", dirFile);
                loadInternalFile(dirFile);
            }
        }catch (Exception exception) {
            BlocksCreate.LOGGER.error("Error loading external tab configs", exception);
        }
    }

    /**
     * Passes the bundled config root itself; its name is config, which loadInternalFile skips, so
     * only folders beneath it give tabs.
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
                if(fs != null) {
                    fs.close();
                }
                return;
            }
            loadInternalFile(configPath);
            if(fs != null) {
                fs.close();
            }
        }catch (Exception e) {
            BlocksCreate.LOGGER.error("Error loading internal tab configs", e);
        }
    }

    /**
     * Visits subfolders before reading this folder's own .config.json, keyed by folder name alone,
     * so nested a/b yields id b. Any folder named config is skipped, folders without the file give
     * nothing, an empty file parses to null and is ignored, and a bad file is logged without
     * stopping the others.
     */
    private void loadInternalFile(Path dir) throws IOException {
        List<Path> dirFiles;
        try (var walk = Files.walk(dir)) {
            dirFiles = walk.filter(path -> !path.equals(dir)).filter(Files::isDirectory).toList();
        }
        for(Path dirFile : dirFiles) {
            loadInternalFile(dirFile);
        }
        String id = dir.getFileName().toString();
        if(id.equals("config")) {
            return;
        }
        Path configTabFile = dir.resolve(".config.json");
        if(!Files.exists(configTabFile)) {
            return;
        }
        try(BufferedReader reader = Files.newBufferedReader(configTabFile)) {
            CreativeTabConfig config = gson.fromJson(reader, CreativeTabConfig.class);
            if(config == null) {
                return;
            }
            tabs.put(id, config);
            BlocksCreate.LOGGER.info("Found tab config: {}", id);
        }catch (Exception e) {
            BlocksCreate.LOGGER.error("Error loading tab config: {}", configTabFile, e);
        }
    }

    @Override
    public void registerInSystem(IEventBus eventBus) {
        // ICON_ITEMS is attached before load, and tabs are registered only after load has filled
        // the map.
        ICON_ITEMS.register(eventBus);
        load();
        tabs.forEach((id, config) -> {
            // The icon id joins editor/ and the tab id, so tab stone gets
            // blockscreate:editor/stone.
            RegistryObject<Item> iconItem = ICON_ITEMS.register("editor/" + id, () -> new Item(new Item.Properties()));
            BlocksCreate.CREATIVE_MODE_TABS.register(id, () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_(config.getDisplayName()))
                    .m_257737_(() -> new ItemStack(iconItem.get()))
                    .m_257501_((parameters, output) -> BlocksCreate.getItemsRegistry().get().forEach((itemId, registryObj) -> {
                        Item item = registryObj.get();
                        if(item instanceof DefaultItem defaultItem && id.equals(defaultItem.getEditorId())) {
                            output.m_246342_(item.m_7968_());
                        }
                    })).m_257652_());
        });
    }

    /**
     * The namespace is ignored and the supplier is called at once; an existing id is replaced.
     */
    @Override
    public void register(String namespace, String id, Supplier<CreativeTabConfig> object) {
        tabs.put(id, object.get());
    }

    /**
     * Live map that BlocksRegistry reads by editor id.
     */
    @Override
    public Map<String, CreativeTabConfig> get() {
        return tabs;
    }
}

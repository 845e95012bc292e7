// Stand-in for the game's launcher: starts blockscreate the way Forge does, with the host stand-ins.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import me.calrotia.blockscreate.BlocksCreate;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Starts a client with its integrated server, or a dedicated server with --dedicated, in the game
 * directory given by --gameDir (default: the working directory); then runs console commands from
 * standard input until "stop".
 */
public class ExampleHost {

    public final MinecraftServer server;
    public final Minecraft client;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public ExampleHost(Path gameDir, boolean dedicated) throws Exception {
        Dist dist = dedicated ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        FMLPaths.loadAbsolutePaths(gameDir);
        client = dedicated ? null : new Minecraft();
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Path modFile = Path.of(BlocksCreate.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ModList.get().addModFile(BlocksCreate.class.getAnnotation(Mod.class).value(), modFile);

        new BlocksCreate();
        registerSubscribers(modFile, BlocksCreate.class.getPackageName(), dist, modBus);

        // Only these three registries get a RegisterEvent; Forge fires one for each registry.
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        if (client != null) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES, client.getResourcePackRepository()::addPackFinder));
            client.registerReloadListener(ExampleHost::printResources);
            // Unlike the game, resources load once here and synchronously, and the listener only
            // prints what the packs hold.
            client.m_91391_();
        }

        server = new MinecraftServer(dedicated);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // A single player is added and logged in at startup with no connection, so login handlers
        // run before any command.
        Player player = new Player("Dev", 4);
        server.m_6846_().getPlayers().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        printRegistries();
    }

    /** Registers each class of the mod's package that is a @Mod.EventBusSubscriber for this side. */
    private static void registerSubscribers(Path modFile, String modPackage, Dist dist, IEventBus modBus) throws Exception {
        // Forge finds subscribers from annotation scan data; here each class file under the mod's
        // package is loaded by name, from a folder or from a jar opened as a file system.
        Path root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
        try (Stream<Path> files = Files.walk(root.resolve(modPackage.replace('.', '/')))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ExampleHost.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !List.of(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** Prints each registered block's blockstate and the models it names, as read through the packs. */
    private static void printResources(ResourceManager resources) {
        for (ResourceLocation block : ForgeRegistries.BLOCKS.getKeys()) {
            JsonObject blockstate = printResource(resources, ResourceLocation.fromNamespaceAndPath(block.m_135827_(), "blockstates/" + block.m_135815_() + ".json"));
            if (blockstate == null) continue;
            Set<String> models = new LinkedHashSet<>();
            Stream.of("variants", "multipart").filter(blockstate::has).forEach(key -> collectModels(blockstate.get(key), models));
            models.forEach(model -> {
                ResourceLocation name = ResourceLocation.parse(model);
                printResource(resources, ResourceLocation.fromNamespaceAndPath(name.m_135827_(), "models/" + name.m_135815_() + ".json"));
            });
        }
    }

    private static void collectModels(JsonElement json, Set<String> models) {
        if (json.isJsonArray()) json.getAsJsonArray().forEach(element -> collectModels(element, models));
        if (!json.isJsonObject()) return;
        json.getAsJsonObject().entrySet().forEach(entry -> {
            if (entry.getKey().equals("model")) models.add(entry.getValue().getAsString());
            else collectModels(entry.getValue(), models);
        });
    }

    private static JsonObject printResource(ResourceManager resources, ResourceLocation location) {
        Optional<Resource> resource = resources.m_213713_(location);
        try {
            JsonObject json = resource.isEmpty() ? null : JsonParser.parseReader(new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8)).getAsJsonObject();
            System.out.println("resource " + location + " " + (json == null ? "missing" : json));
            return json;
        } catch (Exception e) {
            System.out.println("resource " + location + " unreadable: " + e);
            return null;
        }
    }

    /**
     * The game does not do this: it lists every block, each item with its display name, and each
     * tab after building its contents, so a run can be checked from standard output.
     */
    private static void printRegistries() {
        ForgeRegistries.BLOCKS.getKeys().forEach(key -> System.out.println("block " + key));
        ForgeRegistries.ITEMS.getKeys().forEach(key -> System.out.println("item " + key + " \"" + ForgeRegistries.ITEMS.getValue(key).m_7626_(ForgeRegistries.ITEMS.getValue(key).m_7968_()).getString() + "\""));
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        for (ResourceLocation key : tabs.getKeys()) {
            CreativeModeTab tab = tabs.getValue(key);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
            System.out.println("tab " + key + " \"" + tab.getDisplayName().getString() + "\" icon=" + itemKey(tab.getIconItem())
                    + " items=" + tab.getDisplayItems().stream().map(ExampleHost::itemKey).toList());
        }
    }

    private static ResourceLocation itemKey(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }

    /** Runs a console command with operator permission; a bad command is printed, not thrown. */
    public void command(String line) {
        try {
            dispatcher.execute(line, new CommandSourceStack(server, 4));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    /** Runs the tasks that other threads queued for the server and the client. */
    public void runTasks() {
        server.runAllTasks();
        if (client != null) client.runAllTasks();
    }

    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        int gameDir = arguments.indexOf("--gameDir");
        ExampleHost host = new ExampleHost(Path.of(gameDir >= 0 ? arguments.get(gameDir + 1) : ""), arguments.contains("--dedicated"));

        BlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(console::add));
        reader.setDaemon(true);
        reader.start();
        System.out.println("Ready: type a command, or stop");
        // Each pass waits up to 50 ms for a console line, then runs queued tasks; "stop" is caught
        // before the dispatcher and only ends this loop.
        while (true) {
            String line = console.poll(50, TimeUnit.MILLISECONDS);
            if (line != null && line.trim().equals("stop")) break;
            if (line != null && !line.isBlank()) host.command(line.trim());
            host.runTasks();
        }
    }
}

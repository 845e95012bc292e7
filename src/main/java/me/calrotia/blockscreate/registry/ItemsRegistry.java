/*
 * Creates one DefaultItem per entry in BlocksRegistry's map, under the block's id, through
 * per-namespace deferred registers created on first use, so blocks must be registered before load
 * runs. Each item supplier resolves its block when the register fires.
 */
package me.calrotia.blockscreate.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.items.DefaultItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemsRegistry implements Registry<RegistryObject<Item>, Supplier<Item>> {
    private final Map<String, RegistryObject<Item>> items = new LinkedHashMap<>();
    private final Map<String, DeferredRegister<Item>> registers = new LinkedHashMap<>();
    private IEventBus eventBus;

    /**
     * The first request for a namespace creates and attaches its register; later ones reuse it.
     */
    private DeferredRegister<Item> getOrCreateRegister(String namespace) {
        return registers.computeIfAbsent(namespace, ns -> {
            DeferredRegister<Item> register = DeferredRegister.create(ForgeRegistries.ITEMS, ns);
            register.register(eventBus);
            return register;
        });
    }

    @Override
    public void load() {
        BlocksCreate.getBlocksRegistry().get().forEach((id, blockRegistryObject) -> {
            // The namespace is read from the block's RegistryObject id, so each item follows its
            // block's namespace.
            String namespace = blockRegistryObject.getId().m_135827_();
            register(namespace, id, () -> {
                Block block = blockRegistryObject.get();
                // Blocks that are not ICustomBlock give a null editor id, so their items match no
                // creative tab.
                String editorId = block instanceof ICustomBlock customBlock ? customBlock.getSettings().getEditorId() : null;
                return new DefaultItem(block, editorId);
            });
        });
    }

    @Override
    public void registerInSystem(IEventBus eventBus) {
        // The bus is stored before any register is created, since each one is attached to it.
        this.eventBus = eventBus;
        getOrCreateRegister("blockscreate");
        load();
    }

    @Override
    public void register(String namespace, String id, Supplier<Item> object) {
        this.items.put(id, getOrCreateRegister(namespace).register(id, object));
    }

    @Override
    public Map<String, RegistryObject<Item>> get() {
        return items;
    }
}

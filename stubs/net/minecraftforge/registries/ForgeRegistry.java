// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The entries of one registry by name, filled when the host fires that registry's RegisterEvent. */
public class ForgeRegistry<V> {

    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new HashMap<>();

    private final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    private ForgeRegistry(ResourceKey<? extends Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }

    public ResourceKey<? extends Registry<V>> getRegistryKey() {
        return key;
    }

    void register(ResourceLocation name, V value) {
        if (entries.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
        keys.put(value, name);
    }

    /** The entry's name, or null for a value never registered. */
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}

/*
 * Maps variant names to shared IBlockVariant instances, filled once by the constructor; namespaces
 * are ignored and registerInSystem does nothing.
 */
package me.calrotia.blockscreate.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.variants.EmptyVariant;
import me.calrotia.blockscreate.models.variants.FenceGateVariant;
import me.calrotia.blockscreate.models.variants.FenceVariant;
import me.calrotia.blockscreate.models.variants.MidSlabVariant;
import me.calrotia.blockscreate.models.variants.MidVerticalSlabVariant;
import me.calrotia.blockscreate.models.variants.OctaveVariant;
import me.calrotia.blockscreate.models.variants.QuarterVariant;
import me.calrotia.blockscreate.models.variants.SlabVariant;
import me.calrotia.blockscreate.models.variants.StairsVariant;
import me.calrotia.blockscreate.models.variants.TinySlabVariant;
import me.calrotia.blockscreate.models.variants.VerticalSlabVariant;
import me.calrotia.blockscreate.models.variants.VerticalStairsVariant;
import me.calrotia.blockscreate.models.variants.WallVariant;

import net.minecraftforge.eventbus.api.IEventBus;

public class VariantsRegistry implements Registry<IBlockVariant, IBlockVariant> {
    /**
     * Keys are lowercase names with underscores such as fence_gate; insertion order follows load.
     */
    private final Map<String, IBlockVariant> variants = new LinkedHashMap<>();

    public VariantsRegistry() {
        load();
    }

    @Override
    public void load() {
        // Thirteen names are registered; calling load again replaces each entry with a new
        // instance and leaves the count at thirteen.
        register("empty", new EmptyVariant());
        register("stairs", new StairsVariant());
        register("slab", new SlabVariant());
        register("wall", new WallVariant());
        register("fence", new FenceVariant());
        register("fence_gate", new FenceGateVariant());
        register("vertical_slab", new VerticalSlabVariant());
        register("vertical_stairs", new VerticalStairsVariant());
        register("mid_slab", new MidSlabVariant());
        register("quarter", new QuarterVariant());
        register("tiny_slab", new TinySlabVariant());
        register("mid_vertical_slab", new MidVerticalSlabVariant());
        register("octave", new OctaveVariant());
    }

    /**
     * Variants are never registered with the game here, so the bus is unused.
     */
    @Override
    public void registerInSystem(IEventBus eventBus) {

    }

    /**
     * Convenience overload passing blockscreate, which the three-argument form ignores.
     */
    public void register(String id, IBlockVariant object) {
        this.register("blockscreate", id, object);
    }

    @Override
    public void register(String namespace, String id, IBlockVariant object) {
        // Putting an existing id replaces its variant.
        variants.put(id, object);
    }

    @Override
    public Map<String, IBlockVariant> get() {
        return variants;
    }
}

/*
 * Describes what each block shape must provide: model and blockstate JSON built from
 * BlockSettings, a lazily built Block from a supplier of its base state, and resources for a
 * VirtualPack. BlockVariant.createVariant returns implementations of this interface from the
 * variants registry.
 */
package me.calrotia.blockscreate.interfaces;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface IBlockVariant {

    JsonObject getModel(BlockSettings settings);
    JsonObject getBlockState(BlockSettings settings);
    /**
     * Both the base state and the result are suppliers, so nothing is built until the returned
     * supplier is called.
     */
    Supplier<Block> apply(Supplier<BlockState> baseState, BlockSettings settings);
    /**
     * Returns an IoSupplier, which opens an InputStream for the requested resource only when it is
     * called.
     */
    IoSupplier<InputStream> applyResources(ResourceLocation resource, String id, BlockSettings settings);

    void applyOutput(String id, VirtualPack packResources, PackResources.ResourceOutput output);

    String getId();

    /**
     * Builds a single blockstate variant entry, for example simpleVariant("a") gives
     * {"model":"a"}.
     */
    static JsonObject simpleVariant(String model) {
        var obj = new JsonObject();
        obj.addProperty("model", model);
        return obj;
    }
    /**
     * Same as above plus a "y" rotation in degrees, which the blockstate format applies about the
     * vertical axis, for example simpleVariant("a", 90) gives {"model":"a","y":90}.
     */
    static JsonObject simpleVariant(String model, int y) {
        var obj = new JsonObject();
        obj.addProperty("model", model);
        obj.addProperty("y", y);
        return obj;
    }
}

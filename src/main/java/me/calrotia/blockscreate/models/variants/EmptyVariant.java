/*
 * Supplies the model JSON, the blockstate JSON and the block for a plain block, all from
 * BlockSettings. When the settings name a model, that existing model is loaded from VirtualPack
 * and its textures and render type are overwritten. Otherwise a cube model is built. The
 * blockstate points every state at blockscreate:block/<id> and rotates it by facing only for
 * horizontal rotation. No extra resource files are added.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.constants.BlockRotationType;
import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultBlock;
import me.calrotia.blockscreate.models.blocks.DefaultCustomBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyVariant implements IBlockVariant {
    /**
     * With a named model, the result is null when VirtualPack has no JSON at that location, and
     * that null is returned as is. New textures are built on top of the model's own textures
     * object. Without a model, a single texture selects the cube_all parent and anything else
     * selects cube.
     */
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        if (blockSettings.getModel() != null && !blockSettings.getModel().isEmpty()) {
            JsonObject modelJson = VirtualPack.getExistingJson(ResourceLocation.parse(blockSettings.getModel()));
            if (modelJson != null) {
                modelJson.add("textures", blockSettings.getTextures().build(modelJson.getAsJsonObject("textures")));
                modelJson.addProperty("render_type", blockSettings.getRenderType());
            }
            return modelJson;
        } else {
            JsonObject modelJson = new JsonObject();
            String cubeFormat = blockSettings.getTextures().isSingle() ? "minecraft:block/cube_all" : "minecraft:block/cube";
            modelJson.addProperty("parent", cubeFormat);
            modelJson.add("textures", blockSettings.getTextures().build());
            modelJson.addProperty("render_type", blockSettings.getRenderType());
            return modelJson;
        }
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        String model = "blockscreate:block/" + blockSettings.getId();

        // Horizontal rotation maps each facing to a y rotation in quarter turns: north 0, east 90,
        // south 180, west 270. Any other rotation type gets one variant under the empty key, which
        // matches every state.
        if (blockSettings.getRotationType() == BlockRotationType.HORIZONTAL) {
            variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
            variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
            variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
            variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));
        } else {
            variants.add("", IBlockVariant.simpleVariant(model));
        }

        root.add("variants", variants);

        return root;
    }

    /**
     * The block is created only when the supplier runs. Settings with a non-empty model get a
     * DefaultCustomBlock, and the rest get a DefaultBlock. The blockstate supplier is ignored.
     */
    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        return () -> (blockSettings.getModel() != null && !blockSettings.getModel().isEmpty()) ? new DefaultCustomBlock(blockSettings) : new DefaultBlock(blockSettings);
    }

    /**
     * Returns null for every location, and applyOutput writes nothing, so this variant adds no
     * further resource files.
     */
    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {

    }

    @Override
    public String getId() {
        return "empty";
    }
}

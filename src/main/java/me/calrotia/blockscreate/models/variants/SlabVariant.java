/*
 * Supplies what a slab block needs from one BlockSettings: a bottom-half model, a top-half model,
 * a blockstate that maps the three slab types to model names, and a factory for the block. The two
 * model builders differ only in their vanilla parent. applyResources serves the top-half model as
 * UTF-8 JSON when its exact location is requested, and applyOutput registers that same location
 * with a ResourceOutput.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultSlabBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class SlabVariant implements IBlockVariant {
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // Textures
        texturesJson.addProperty("bottom", blockSettings.getTextures().getDown());
        // The north texture stands in for every side face; the east, south and west textures in
        // the settings are never read.
        texturesJson.addProperty("side", blockSettings.getTextures().getNorth());
        texturesJson.addProperty("top", blockSettings.getTextures().getUp());

        // Model
        modelJson.addProperty("parent", "minecraft:block/slab");
        modelJson.add("textures", texturesJson);

        // If getRenderType returns null, Gson's addProperty writes a JSON null for render_type.
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Uses the same textures and render type as getModel, with the vanilla top-half slab as
     * parent; within this class it is reached only through applyResources.
     */
    public JsonObject getTopModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // Textures
        texturesJson.addProperty("bottom", blockSettings.getTextures().getDown());
        texturesJson.addProperty("side", blockSettings.getTextures().getNorth());
        texturesJson.addProperty("top", blockSettings.getTextures().getUp());

        // Model
        modelJson.addProperty("parent", "minecraft:block/slab_top");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject blockStateJson = new JsonObject();
        JsonObject variantsJson = new JsonObject();

        // Block States
        variantsJson.add("type=bottom", IBlockVariant.simpleVariant("blockscreate:block/" + blockSettings.getId() + "_slab"));
        // A double slab reuses the full-block model named by the bare id, so no extra model is
        // built for it here.
        variantsJson.add("type=double", IBlockVariant.simpleVariant("blockscreate:block/" + blockSettings.getId()));
        variantsJson.add("type=top", IBlockVariant.simpleVariant("blockscreate:block/" + blockSettings.getId() + "_slab_top"));

        blockStateJson.add("variants", variantsJson);

        return blockStateJson;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        return () -> new DefaultSlabBlock(blockSettings);
    }

    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        // Only an exact match against the result of m_135815_ counts: for id stone the text must
        // equal models/block/stone_top.json, and any other location returns null.
        if (resourceLocation.m_135815_().equals("models/block/" + id + "_top.json")) {
            // The JSON is rebuilt from the settings on each open of the stream.
            return () -> new ByteArrayInputStream(getTopModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        // The content for the top model location is fetched back from virtualPack with the same
        // client-resources location, then passed through m_247737_.
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_top.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_top.json")).m_247737_());
    }

    @Override
    public String getId() {
        return "slab";
    }
}

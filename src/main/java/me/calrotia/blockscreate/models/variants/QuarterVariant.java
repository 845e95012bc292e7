/*
 * Creates the JSON model and blockstate for a full-height column filling one quarter of a cell's
 * footprint, and supplies its block. getModel builds one 8x16x8 cuboid through a face helper that
 * writes only UV and texture. Display transforms go through a helper that takes nullable rotation,
 * translation and scale arrays and writes only the ones given. getBlockState routes four facings
 * to one model path built from the block id, and apply returns a factory for the block.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultQuarterBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class QuarterVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Sample Works ©");
        root.addProperty("parent", "block/block");

        JsonObject textures = new JsonObject();
        // Both entries take the settings texture. The faces reach it through the "#texture"
        // reference.
        textures.addProperty("particle", blockSettings.getTexture());
        textures.addProperty("texture", blockSettings.getTexture());
        root.add("textures", textures);

        root.addProperty("render_type", blockSettings.getRenderType());

        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();

        // The column spans x 0..8, full height y 0..16, and z 0..8: a 8x8 base, a quarter of the
        // 16x16 footprint.
        element.add("from", toArray(0.0f, 0.0f, 0.0f));
        element.add("to", toArray(8.0f, 16.0f, 8.0f));
        element.addProperty("color", 3);

        JsonObject faces = new JsonObject();

        // North and south are 8 wide by 16 high, so they sample u 0..8 across the full v range.
        // East and west use the other half, u 8..16.
        faces.add("north", face(0.0f, 0.0f, 8.0f, 16.0f, "#texture"));

        faces.add("east", face(8.0f, 0.0f, 16.0f, 16.0f, "#texture"));

        faces.add("south", face(0.0f, 0.0f, 8.0f, 16.0f, "#texture"));

        faces.add("west", face(8.0f, 0.0f, 16.0f, 16.0f, "#texture"));

        // Top and bottom are 8x8, so each samples the square u 0..8, v 0..8.
        faces.add("up", face(0.0f, 0.0f, 8.0f, 8.0f, "#texture"));

        faces.add("down", face(0.0f, 0.0f, 8.0f, 8.0f, "#texture"));

        // None of the faces carries a cullface key, so every face is drawn regardless of its
        // neighbours.
        element.add("faces", faces);
        elements.add(element);
        root.add("elements", elements);

        JsonObject display = new JsonObject();

        display.add("thirdperson_righthand", displayTransform(
                new float[]{75f, 45f, 0f},
                new float[]{0f, 2.5f, 0f},
                new float[]{0.375f, 0.375f, 0.375f}
        ));

        display.add("thirdperson_lefthand", displayTransform(
                new float[]{75f, 45f, 0f},
                new float[]{0f, 2.5f, 0f},
                new float[]{0.375f, 0.375f, 0.375f}
        ));

        // A null translation drops that key, so first-person views get only rotation and scale.
        // The left hand's yaw is 45 - 180 = -135.
        display.add("firstperson_righthand", displayTransform(
                new float[]{0f, 45f, 0f},
                null,
                new float[]{0.4f, 0.4f, 0.4f}
        ));

        display.add("firstperson_lefthand", displayTransform(
                new float[]{0f, -135f, 0f},
                null,
                new float[]{0.4f, 0.4f, 0.4f}
        ));

        // The ground view has no rotation, only a lift of 3 and a quarter scale.
        display.add("ground", displayTransform(
                null,
                new float[]{0f, 3f, 0f},
                new float[]{0.25f, 0.25f, 0.25f}
        ));

        // The GUI icon moves -3.5 on x, opposite to the +1.75 and +2 x offsets used for head and
        // fixed.
        display.add("gui", displayTransform(
                new float[]{30f, -135f, 0f},
                new float[]{-3.5f, 0f, 0f},
                new float[]{0.625f, 0.625f, 0.625f}
        ));

        display.add("head", displayTransform(
                null,
                new float[]{1.75f, 10.5f, 2.5f},
                new float[]{0.5f, 0.5f, 0.5f}
        ));

        display.add("fixed", displayTransform(
                null,
                new float[]{2f, 0f, 0f},
                new float[]{0.5f, 0.5f, 0.5f}
        ));

        root.add("display", display);

        return root;
    }

    /**
     * Takes floats. A float[] passed straight in is used as the varargs array, so displayTransform
     * can hand over its arrays unchanged.
     */
    private JsonArray toArray(float... values) {
        JsonArray arr = new JsonArray();
        for (float v : values) arr.add(v);
        return arr;
    }

    private JsonObject face(float u1, float v1, float u2, float v2, String texture) {
        JsonObject obj = new JsonObject();
        obj.add("uv", toArray(u1, v1, u2, v2));
        obj.addProperty("texture", texture);
        return obj;
    }

    /**
     * Each argument is optional: a null array leaves its key out of the object, and the game then
     * uses that transform's default.
     */
    private JsonObject displayTransform(float[] rotation, float[] translation, float[] scale) {
        JsonObject obj = new JsonObject();
        if (rotation != null) obj.add("rotation", toArray(rotation));
        if (translation != null) obj.add("translation", toArray(translation));
        if (scale != null) obj.add("scale", toArray(scale));
        return obj;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        // The model path is the settings id plus "_quarter": "oak" gives
        // "blockscreate:block/oak_quarter".
        String model = "blockscreate:block/" + blockSettings.getId() + "_quarter";

        // All four facings share the model. The second argument rises by 90 per step from north to
        // west.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // The state supplier is ignored, and every get() on the result builds a new block from the
        // settings.
        return () -> new DefaultQuarterBlock(blockSettings);
    }

    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
    }

    @Override
    public String getId() {
        return "quarter";
    }
}

/*
 * Describes a quarter-block piece made of one model element that spans the full width, the upper
 * half and the +z half of a block. It also provides a four-way facing blockstate and a factory for
 * the block. getModel assembles the element, its six faces and the display transforms for each
 * context through three small JSON helpers. Every facing points to the same model name and differs
 * only in the number passed to simpleVariant. This variant adds no extra resources, so
 * applyResources always returns null and applyOutput does nothing.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultTinySlabBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TinySlabVariant implements IBlockVariant {
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();

        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Acme Models ©");
        root.addProperty("parent", "block/block");

        JsonObject textures = new JsonObject();
        // particle and texture both take the single value from getTexture, while the slab and
        // stairs variants read textures per face.
        textures.addProperty("particle", blockSettings.getTexture());
        textures.addProperty("texture", blockSettings.getTexture());
        root.add("textures", textures);

        root.addProperty("render_type", blockSettings.getRenderType());

        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();

        // from (0,8,8) to (16,16,16) spans 16 units in x and 8 in both y and z, which is the top
        // half of the +z half of the block.
        element.add("from", toArray(0.0f, 8.0f, 8.0f));
        element.add("to", toArray(16.0f, 16.0f, 16.0f));

        JsonObject rotation = new JsonObject();
        // An angle of 0 leaves the element unturned, so the origin has no effect here.
        rotation.addProperty("angle", 0);
        rotation.addProperty("axis", "y");
        rotation.add("origin", toArray(0.0f, 16.0f, 0.0f));
        element.add("rotation", rotation);

        element.addProperty("color", 9);

        JsonObject faces = new JsonObject();
        // UVs are given in the order u1, v1, u2, v2. North and down have no cullface, so they are
        // drawn even against a full neighbouring block, while the other four faces are culled
        // against the block on their named side.
        faces.add("north", face(0.0f, 16.0f, 16.0f, 8.0f, "#texture", null));
        faces.add("east", face(0.0f, 16.0f, 8.0f, 8.0f, "#texture", "east"));
        faces.add("south", face(0.0f, 16.0f, 16.0f, 8.0f, "#texture", "south"));
        faces.add("west", face(8.0f, 16.0f, 16.0f, 8.0f, "#texture", "west"));
        faces.add("up", face(0.0f, 16.0f, 16.0f, 8.0f, "#texture", "up"));
        faces.add("down", face(0.0f, 8.0f, 16.0f, 0.0f, "#texture", null));
        element.add("faces", faces);

        elements.add(element);
        root.add("elements", elements);

        JsonObject display = new JsonObject();

        // Each context gets rotation, translation and scale arrays. A null part is dropped from
        // the JSON, so fixed ends up with only a scale of 0.5.
        display.add("thirdperson_righthand", displayTransform(
                new float[]{75, 45, 0},
                new float[]{0, 2.5f, 0},
                new float[]{0.375f, 0.375f, 0.375f}
        ));
        display.add("thirdperson_lefthand", displayTransform(
                new float[]{75, 45, 0},
                new float[]{0, 2.5f, 0},
                new float[]{0.375f, 0.375f, 0.375f}
        ));
        display.add("firstperson_righthand", displayTransform(
                new float[]{0, 45, 0},
                null,
                new float[]{0.4f, 0.4f, 0.4f}
        ));
        display.add("firstperson_lefthand", displayTransform(
                new float[]{0, -135, 0},
                null,
                new float[]{0.4f, 0.4f, 0.4f}
        ));
        display.add("ground", displayTransform(
                null,
                new float[]{0, 3, 0},
                new float[]{0.25f, 0.25f, 0.25f}
        ));
        display.add("gui", displayTransform(
                new float[]{30, -135, 0},
                new float[]{1.5f, -3, 0},
                new float[]{0.625f, 0.625f, 0.625f}
        ));
        display.add("head", displayTransform(
                null,
                new float[]{0, 6.25f, -1.5f},
                new float[]{0.5f, 0.5f, 0.5f}
        ));
        display.add("fixed", displayTransform(
                null,
                null,
                new float[]{0.5f, 0.5f, 0.5f}
        ));
        root.add("display", display);
        return root;
    }

    /**
     * Varargs accepts either loose floats or an existing float[]; each value is added in order as
     * a JSON number.
     */
    private JsonArray toArray(float... values) {
        JsonArray arr = new JsonArray();
        for (float v : values) arr.add(v);
        return arr;
    }

    private JsonObject face(float u1, float v1, float u2, float v2, String texture, String cullface) {
        JsonObject obj = new JsonObject();
        obj.add("uv", toArray(u1, v1, u2, v2));
        obj.addProperty("texture", texture);
        if (cullface != null) obj.addProperty("cullface", cullface);
        return obj;
    }

    /**
     * Any null argument is left out, so a call with all three null gives an empty object.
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

        // For id stone the shared model is blockscreate:block/stone_tiny_slab.
        String model = "blockscreate:block/" + blockSettings.getId() + "_tiny_slab";

        // The numbers step by 90 from north through east, south and west.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // The block state supplier is ignored; each call to the returned supplier creates a new
        // block.
        return () -> new DefaultTinySlabBlock(blockSettings);
    }

    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        // No location is ever matched, because this variant serves no extra model files.
        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        // Nothing to do here as we don't have any specific output for this variant
    }

    @Override
    public String getId() {
        return "tiny";
    }
}

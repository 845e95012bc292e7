/*
 * Describes a vertical slab for a block defined by BlockSettings. getModel builds a block model
 * JSON with one box half a block deep, getBlockState maps the four facing values to that one model
 * with different numbers, and apply hands back a factory for DefaultVerticalSlabBlock. Only the
 * texture and render type come from the settings; geometry, UVs and display transforms are fixed.
 * No state is kept between calls, so each call builds fresh JSON objects.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultVerticalSlabBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VerticalSlabVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();

        // Root properties
        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Maplecrest Works ©");
        root.addProperty("parent", "block/block");

        // Textures
        JsonObject textures = new JsonObject();
        // The same texture also fills the particle key, so break particles use the texture drawn
        // on the faces.
        textures.addProperty("texture", blockSettings.getTexture());
        textures.addProperty("particle", blockSettings.getTexture());
        root.add("textures", textures);

        // Render type
        root.addProperty("render_type", blockSettings.getRenderType());

        // Element
        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();
        // The box spans x 0–16, y 0–16 and z 8–16: full width and height but cut to half depth on
        // the south half (model z grows southward), giving a 16 × 16 × 8 unit shape.
        element.add("from", toArray(0, 0, 8));
        element.add("to", toArray(16, 16, 16));

        // Rotation
        JsonObject rotation = new JsonObject();
        rotation.addProperty("angle", 0);
        rotation.addProperty("axis", "y");
        rotation.add("origin", toArray(0, 0, 14));
        element.add("rotation", rotation);

        element.addProperty("color", 8);

        // Faces
        JsonObject faces = new JsonObject();
        // Each UV rectangle matches the size of its face: north and south are 16 × 16, east and
        // west show the 8-unit depth so take u 0–8, and up and down are 16 wide by 8 deep. Every
        // face points at #texture, the variable filled in the textures object above.
        faces.add("north", face(0, 0, 16, 16));
        faces.add("east", face(0, 0, 8, 16));
        faces.add("south", face(0, 0, 16, 16));
        faces.add("west", face(0, 0, 8, 16));
        faces.add("up", face(0, 0, 16, 8));
        faces.add("down", face(0, 0, 16, 8));
        element.add("faces", faces);

        elements.add(element);
        root.add("elements", elements);

        // Display
        JsonObject display = new JsonObject();
        // Both third-person hands share one transform, and the first-person hands differ only in y
        // rotation, 45 versus -135. A null argument leaves that key out, so ground, head and fixed
        // carry no rotation.
        display.add("thirdperson_righthand", displayTransform(new float[]{75, 45, 0}, new float[]{0, 2.5f, 0}, new float[]{0.375f, 0.375f, 0.375f}));
        display.add("thirdperson_lefthand", displayTransform(new float[]{75, 45, 0}, new float[]{0, 2.5f, 0}, new float[]{0.375f, 0.375f, 0.375f}));
        display.add("firstperson_righthand", displayTransform(new float[]{0, 45, 0}, null, new float[]{0.4f, 0.4f, 0.4f}));
        display.add("firstperson_lefthand", displayTransform(new float[]{0, -135, 0}, null, new float[]{0.4f, 0.4f, 0.4f}));
        display.add("ground", displayTransform(null, new float[]{0, 3, 0}, new float[]{0.25f, 0.25f, 0.25f}));
        display.add("gui", displayTransform(new float[]{30, -135, 0}, new float[]{1.75f, -1, 0}, new float[]{0.625f, 0.625f, 0.625f}));
        display.add("head", displayTransform(null, new float[]{0, 10.5f, -2.25f}, new float[]{0.5f, 0.5f, 0.5f}));
        display.add("fixed", displayTransform(null, null, new float[]{0.5f, 0.5f, 0.5f}));
        root.add("display", display);

        return root;
    }

    /**
     * Values are widened to float before Gson stores them, so integral inputs such as 8 are
     * written as 8.0.
     */
    private JsonArray toArray(float... values) {
        JsonArray arr = new JsonArray();
        for (float v : values) arr.add(v);
        return arr;
    }

    /**
     * Every face built here is bound to #texture and has no cullface or rotation key; only the UV
     * rectangle varies.
     */
    private JsonObject face(float u1, float v1, float u2, float v2) {
        JsonObject obj = new JsonObject();
        obj.add("uv", toArray(u1, v1, u2, v2));
        obj.addProperty("texture", "#texture");
        return obj;
    }

    /**
     * Each of rotation, translation and scale is added only when its array is non-null; for
     * example the fixed entry passes only a scale and yields just a scale array of 0.5 on all
     * three axes.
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

        // For a settings id of oak this gives blockscreate:block/oak_vertical_slab, the name the
        // block state expects the model to be registered under.
        String model = "blockscreate:block/" + blockSettings.getId() + "_vertical_slab";

        // All four facings reuse the one model and differ only in the number passed to
        // simpleVariant: 0, 90, 180 and 270, stepping clockwise from north.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // Each call of the returned supplier creates a new DefaultVerticalSlabBlock from the same
        // settings object.
        return () -> new DefaultVerticalSlabBlock(blockSettings);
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
        // Matches the suffix after the underscore in the model id built in getBlockState.
        return "vertical_slab";
    }
}

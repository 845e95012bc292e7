/*
 * Describes a vertical stairs shape. getModel builds a block model from two full-height boxes that
 * together cover three quarters of the block's footprint, getBlockState points all four facing
 * values at that model with different numbers, and apply supplies a factory for
 * DefaultVerticalStairsBlock. Texture and render type come from BlockSettings, while geometry,
 * UVs, cullfaces and display transforms are fixed. Small private helpers turn numbers into JSON
 * arrays and into face and display objects, and each call builds new JSON without shared state.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultVerticalStairsBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VerticalStairsVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();

        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Maplecrest Works ©");
        root.addProperty("parent", "block/block");

        // Textures
        JsonObject textures = new JsonObject();
        textures.addProperty("particle", blockSettings.getTexture());
        textures.addProperty("texture", blockSettings.getTexture());
        root.add("textures", textures);

        // Render type
        root.addProperty("render_type", blockSettings.getRenderType());

        // Elements
        JsonArray elements = new JsonArray();

        // First element
        JsonObject element1 = new JsonObject();
        // The first box is the back half, x 0–16, y 0–16, z 8–16, the same shape as the vertical
        // slab.
        element1.add("from", array(0, 0, 8));
        element1.add("to", array(16, 16, 16));

        JsonObject rotation1 = new JsonObject();
        rotation1.addProperty("angle", 0);
        rotation1.addProperty("axis", "y");
        rotation1.add("origin", array(-2, 0, 16));
        element1.add("rotation", rotation1);

        element1.addProperty("color", 7);

        JsonObject faces1 = new JsonObject();
        // The north face lies at z 8 inside the block, so it is given no cullface; the other five
        // faces sit on the block's outer boundary and each names its own side as cullface.
        faces1.add("north", face(0, 0, 16, 16, "#texture", null, null));
        faces1.add("east", face(0, 0, 8, 16, "#texture", "east", null));
        faces1.add("south", face(0, 0, 16, 16, "#texture", "south", null));
        // East and west show the 8-unit depth, so their UVs are 8 wide; east takes u 0–8 and west
        // u 8–16.
        faces1.add("west", face(8, 0, 16, 16, "#texture", "west", null));
        faces1.add("up", face(0, 8, 16, 16, "#texture", "up", null));
        // The down face goes through faceRot, which always adds a UV rotation of 180.
        faces1.add("down", faceRot(0, 8, 16, 16, "#texture", "down", 180));
        element1.add("faces", faces1);
        elements.add(element1);

        // Second element
        JsonObject element2 = new JsonObject();
        // The second box is the front quarter, x 8–16, z 0–8 at full height, sitting in front of
        // the east half of the first box, so from above the two boxes form an L.
        element2.add("from", array(8, 0, 0));
        element2.add("to", array(16, 16, 8));

        JsonObject rotation2 = new JsonObject();
        rotation2.addProperty("angle", 0);
        rotation2.addProperty("axis", "y");
        rotation2.add("origin", array(-2, 0, 16));
        element2.add("rotation", rotation2);

        element2.addProperty("color", 8);

        JsonObject faces2 = new JsonObject();
        // North and west of this box are 8 units wide, hence their u spans of 8; cullface is set
        // here only on east, up and down.
        faces2.add("north", face(0, 0, 8, 16, "#texture", null, null));
        faces2.add("east", face(8, 0, 16, 16, "#texture", "east", null));
        faces2.add("south", face(0, 0, 1, 1, "#texture", null, null));
        faces2.add("west", face(0, 0, 8, 16, "#texture", null, null));
        faces2.add("up", face(8, 0, 16, 8, "#texture", "up", null));
        faces2.add("down", faceRot(0, 0, 8, 8, "#texture", "down", 180));
        element2.add("faces", faces2);
        elements.add(element2);

        root.add("elements", elements);

        // Display
        JsonObject display = new JsonObject();
        // Unlike the slab's helper, every call here writes rotation, translation and scale even
        // when zero; ground, for example, gets all-zero rotation, translation 0, 3, 0 and scale
        // 0.25 on each axis.
        display.add("thirdperson_righthand", displayTransform(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("thirdperson_lefthand", displayTransform(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("firstperson_righthand", displayTransform(0, 45, 0, 0, 0, 0, 0.4));
        display.add("firstperson_lefthand", displayTransform(0, -135, 0, 0, 0, 0, 0.4));
        display.add("ground", displayTransform(0, 0, 0, 0, 3, 0, 0.25));
        display.add("gui", displayTransform(30, -135, 0, 1.25, 0, 0, 0.625));
        display.add("head", displayTransform(0, 0, 0, 0, 10.25, 0, 0.5));
        // fixed goes through scaleOnly, so it carries a scale and no rotation or translation keys.
        display.add("fixed", scaleOnly(0.5));

        root.add("display", display);

        return root;
    }

    /**
     * Values are stored as doubles, so integral numbers such as 16 are written as 16.0.
     */
    private JsonArray array(double... values) {
        JsonArray arr = new JsonArray();
        for (double v : values) arr.add(v);
        return arr;
    }

    /**
     * cullface and rot are optional: passing null leaves that key out of the face object.
     */
    private JsonObject face(double u1, double v1, double u2, double v2, String texture, String cullface, Integer rot) {
        JsonObject f = new JsonObject();
        f.add("uv", array(u1, v1, u2, v2));
        f.addProperty("texture", texture);
        if (cullface != null) f.addProperty("cullface", cullface);
        if (rot != null) f.addProperty("rotation", rot);
        return f;
    }

    /**
     * Takes a primitive int that autoboxes into face's Integer parameter, so the rotation key is
     * always written.
     */
    private JsonObject faceRot(double u1, double v1, double u2, double v2, String texture, String cullface, int rotation) {
        return face(u1, v1, u2, v2, texture, cullface, rotation);
    }

    /**
     * The single scale value is repeated on all three axes.
     */
    private JsonObject displayTransform(double rx, double ry, double rz, double tx, double ty, double tz, double scale) {
        JsonObject obj = new JsonObject();
        obj.add("rotation", array(rx, ry, rz));
        obj.add("translation", array(tx, ty, tz));
        obj.add("scale", array(scale, scale, scale));
        return obj;
    }

    private JsonObject scaleOnly(double scale) {
        JsonObject obj = new JsonObject();
        obj.add("scale", array(scale, scale, scale));
        return obj;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        // For a settings id of oak this gives blockscreate:block/oak_vertical_stairs.
        String model = "blockscreate:block/" + blockSettings.getId() + "_vertical_stairs";

        // All four facings share the model and differ only in the number passed to simpleVariant,
        // stepping 0, 90, 180, 270 clockwise from north.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // Each call of the supplier creates a new DefaultVerticalStairsBlock from the same
        // settings.
        return () -> new DefaultVerticalStairsBlock(blockSettings);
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
        return "vertical_stairs";
    }

}

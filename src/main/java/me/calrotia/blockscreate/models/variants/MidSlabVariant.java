/*
 * Builds the JSON block model and blockstate for a shape that fills the full width and height of a
 * cell but only the middle 8 of its 16 depth units, and supplies the matching block. getModel
 * assembles one cuboid with six faces and the display transforms through small private builders.
 * getBlockState points four facing states at a model path built from the block's id. No state is
 * kept, so every call builds new objects from the BlockSettings it is given.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultMidSlabBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class MidSlabVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Sample Works ©");
        root.addProperty("parent", "block/block");

        JsonObject textures = new JsonObject();
        // Particle and face texture share one source, and every face refers to it through
        // "#texture". A null texture or render type is stored as JSON null by Gson's addProperty,
        // not skipped.
        textures.addProperty("particle", blockSettings.getTexture());
        textures.addProperty("texture", blockSettings.getTexture());
        root.add("textures", textures);

        root.addProperty("render_type", blockSettings.getRenderType());

        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();

        // Model space runs 0 to 16 per axis. z from 4 to 12 gives an 8-unit slab centred in depth,
        // with 4 units free on each side.
        element.add("from", array(0, 0, 4));
        element.add("to", array(16, 16, 12));
        element.addProperty("color", 7);

        JsonObject faces = new JsonObject();
        // The north and south faces sit at z=4 and z=12, inside the cell. Passing null leaves out
        // the cullface key, so neighbouring blocks never hide them.
        faces.add("north", face(0, 0, 16, 16, "#texture", null));
        // The UV width matches the slab's depth: the east face is 12-4=8 units deep, so it samples
        // u 0..8. West samples the other half, u 8..16.
        faces.add("east", faceCull(0, 0, 8, 16, "#texture", "east"));
        faces.add("south", face(0, 0, 16, 16, "#texture", null));
        faces.add("west", faceCull(8, 0, 16, 16, "#texture", "west"));
        // Top and bottom are 16 wide by 8 deep, so each takes a 16x8 strip: v 8..16 on top and v
        // 0..8 underneath.
        faces.add("up", faceCull(0, 8, 16, 16, "#texture", "up"));
        faces.add("down", faceCull(0, 0, 16, 8, "#texture", "down"));
        element.add("faces", faces);

        elements.add(element);
        root.add("elements", elements);

        JsonObject display = new JsonObject();
        // Each entry is rotation in degrees, then translation, then a uniform scale. Both
        // third-person hands use the same values.
        display.add("thirdperson_righthand", displayTransform(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("thirdperson_lefthand", displayTransform(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("firstperson_righthand", displayTransform(0, 45, 0, 0, 0, 0, 0.4));
        // The left hand faces the opposite way to the right: 45 - 180 = -135 degrees about Y.
        display.add("firstperson_lefthand", displayTransform(0, -135, 0, 0, 0, 0, 0.4));
        display.add("ground", displayTransform(0, 0, 0, 0, 3, 0, 0.25));
        display.add("gui", displayTransform(30, -135, 0, 0, 0, 0, 0.625));
        // Head and fixed get only a scale, so rotation and translation keep their defaults.
        display.add("head", scaleOnly(0.5));
        display.add("fixed", scaleOnly(0.5));
        root.add("display", display);

        return root;
    }

    /**
     * Integer arguments widen to double, so Gson writes them with a decimal part, for example 16
     * as 16.0.
     */
    private JsonArray array(double... values) {
        JsonArray arr = new JsonArray();
        for (double v : values) {
            arr.add(v);
        }
        return arr;
    }

    /**
     * The cullface key is written only when a side name is given. With null the face is drawn
     * whatever is next to it.
     */
    private JsonObject face(double u1, double v1, double u2, double v2, String texture, String cullface) {
        JsonObject f = new JsonObject();
        f.add("uv", array(u1, v1, u2, v2));
        f.addProperty("texture", texture);
        if (cullface != null) {
            f.addProperty("cullface", cullface);
        }
        return f;
    }

    /**
     * Same output as face. The separate name only marks the calls that pass a cullface side.
     */
    private JsonObject faceCull(double u1, double v1, double u2, double v2, String texture, String cullface) {
        return face(u1, v1, u2, v2, texture, cullface);
    }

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

        // The path is derived from the settings id: an id of "oak" gives
        // "blockscreate:block/oak_mid_slab".
        String model = "blockscreate:block/" + blockSettings.getId() + "_mid_slab";

        // One entry per horizontal facing, all sharing one model. The second argument steps by 90
        // from north round to west.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // Only the settings reach the block, and the state supplier is ignored. Each get() on the
        // returned supplier constructs a new block.
        return () -> new DefaultMidSlabBlock(blockSettings);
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
        return "vertical_slab";
    }
}

/*
 * Generates the JSON model and blockstate for an 8x8x8 cube sitting in one lower corner of a cell,
 * and supplies the block that uses them. getModel writes the cube's six faces inline and builds
 * most display transforms with a static helper. The gui, head and fixed entries are written by
 * hand because each omits a key the helper would always add. getBlockState maps the four
 * horizontal facings to one model path derived from the block id, and apply returns a factory for
 * the block.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultOctaveBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class OctaveVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        root.addProperty("format_version", "1.21.6");
        root.addProperty("credit", "Sample Works ©");
        root.addProperty("parent", "block/block");

        JsonObject textures = new JsonObject();
        // Particle and faces use the same texture. Every face points at it through "#texture".
        textures.addProperty("particle", blockSettings.getTexture());
        textures.addProperty("texture", blockSettings.getTexture());
        root.add("textures", textures);

        root.addProperty("render_type", blockSettings.getRenderType());

        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();

        // The cube spans x 0..8, y 0..8 and z 8..16: 8 units on each axis, one eighth of the
        // cell's 16x16x16 space.
        JsonArray from = new JsonArray();
        from.add(0);
        from.add(0);
        from.add(8);
        element.add("from", from);

        JsonArray to = new JsonArray();
        to.add(8);
        to.add(8);
        to.add(16);
        element.add("to",to);

        JsonObject faces = new JsonObject();
        // The north face is at z=8, mid-cell, so it carries no cullface and is always drawn.
        JsonObject north = new JsonObject();
        north.add("uv", jsonArray(0, 0, 8, 8));
        north.addProperty("texture", "#texture");
        faces.add("north", north);

        // The east face sits at x=8, inside the block, so it has no cullface either.
        JsonObject east = new JsonObject();
        // Each face is an 8x8 square, so every face samples the same 8x8 UV region, u 0..8 and v
        // 0..8.
        east.add("uv", jsonArray(0, 0, 8, 8));
        east.addProperty("texture", "#texture");
        faces.add("east", east);

        // South, west and down lie on the cell boundary at z=16, x=0 and y=0, so each names its
        // own side as its cullface.
        JsonObject south = new JsonObject();
        south.add("uv", jsonArray(0, 0, 8, 8));
        south.addProperty("texture", "#texture");
        south.addProperty("cullface", "south");
        faces.add("south", south);

        JsonObject west = new JsonObject();
        west.add("uv", jsonArray(0, 0, 8, 8));
        west.addProperty("texture", "#texture");
        west.addProperty("cullface", "west");
        faces.add("west", west);

        // The top is at y=8, inside the cell, so like north and east it has no cullface.
        JsonObject up = new JsonObject();
        up.add("uv", jsonArray(0, 0, 8, 8));
        up.addProperty("texture", "#texture");
        faces.add("up", up);

        JsonObject down = new JsonObject();
        down.add("uv", jsonArray(0, 0, 8, 8));
        down.addProperty("texture", "#texture");
        down.addProperty("cullface", "down");
        faces.add("down", down);

        element.add("faces", faces);
        elements.add(element);
        root.add("elements", elements);

        JsonObject display = new JsonObject();
        // Each helper entry holds rotation in degrees, translation and a uniform scale. The
        // left-hand first-person yaw is the right hand's 45 minus 180, giving -135.
        display.add("thirdperson_righthand", displayEntry(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("thirdperson_lefthand", displayEntry(75, 45, 0, 0, 2.5, 0, 0.375));
        display.add("firstperson_righthand", displayEntry(0, 45, 0, 0, 0, 0, 0.4));
        display.add("firstperson_lefthand", displayEntry(0, -135, 0, 0, 0, 0, 0.4));
        display.add("ground", displayEntry(0, 0, 0, 0, 3, 0, 0.25));

        // The GUI entry has rotation and scale but no translation key, so the icon keeps its
        // default position.
        JsonObject gui = new JsonObject();
        gui.add("rotation", jsonArray(30, -135, 0));
        gui.add("scale", jsonArray(0.625, 0.625, 0.625));
        display.add("gui", gui);

        // Head and fixed have translation and scale but no rotation. The offsets of 2 on x shift
        // the small cube, which sits in the x 0..8 half of the cell.
        JsonObject head = new JsonObject();
        head.add("translation", jsonArray(2, 10.25, -1.5));
        head.add("scale", jsonArray(0.5, 0.5, 0.5));
        display.add("head", head);

        JsonObject fixed = new JsonObject();
        fixed.add("translation", jsonArray(2, 2, 0));
        fixed.add("scale", jsonArray(0.5, 0.5, 0.5));
        display.add("fixed", fixed);

        root.add("display", display);
        return root;
    }

    /**
     * The varargs are stored as doubles, so integers are written with a decimal part, for example
     * 8 as 8.0.
     */
    private static JsonArray jsonArray(double... values) {
        JsonArray arr = new JsonArray();
        for (double v : values) arr.add(v);
        return arr;
    }

    private static JsonObject displayEntry(double rx, double ry, double rz, double tx, double ty, double tz, double s) {
        JsonObject o = new JsonObject();
        o.add("rotation", jsonArray(rx, ry, rz));
        o.add("translation", jsonArray(tx, ty, tz));
        o.add("scale", jsonArray(s, s, s));
        return o;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        // The settings id fills the path: "brick" becomes "blockscreate:block/brick_octave".
        String model = "blockscreate:block/" + blockSettings.getId() + "_octave";

        // The same model serves each facing. The second argument advances 90 per step from north
        // round to west.
        variants.add("facing=north", IBlockVariant.simpleVariant(model, 0));
        variants.add("facing=east", IBlockVariant.simpleVariant(model, 90));
        variants.add("facing=south", IBlockVariant.simpleVariant(model, 180));
        variants.add("facing=west", IBlockVariant.simpleVariant(model, 270));

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // Only the settings are used, and each get() on the supplier constructs a new block.
        return () -> new DefaultOctaveBlock(blockSettings);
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
        return "octave";
    }
}

/*
 * Builds the models, the blockstate and the block factory for a stair block from one
 * BlockSettings. All three model builders use the same textures and render type and differ only in
 * their vanilla parent: straight, inner corner or outer corner. getBlockState maps every
 * combination of four facings, two halves and five shapes (40 entries) to one of three model
 * names, with x and y rotations and uvlock, through the private variant helper. applyResources
 * serves the inner and outer models as UTF-8 JSON on request, and applyOutput registers both of
 * those locations with a ResourceOutput.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultStairBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StairsVariant implements IBlockVariant {
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // Textures
        texturesJson.addProperty("bottom", blockSettings.getTextures().getDown());
        // bottom, side and top come from the down, north and up textures; the other horizontal
        // directions are not read.
        texturesJson.addProperty("side", blockSettings.getTextures().getNorth());
        texturesJson.addProperty("top", blockSettings.getTextures().getUp());

        // Model
        modelJson.addProperty("parent", "minecraft:block/stairs");
        modelJson.add("textures", texturesJson);

        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Parented on the vanilla inner-corner stair model; within this class it is used only through
     * applyResources.
     */
    public JsonObject getInnerModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // Textures
        texturesJson.addProperty("bottom", blockSettings.getTextures().getDown());
        texturesJson.addProperty("side", blockSettings.getTextures().getNorth());
        texturesJson.addProperty("top", blockSettings.getTextures().getUp());

        // Model
        modelJson.addProperty("parent", "minecraft:block/inner_stairs");
        modelJson.add("textures", texturesJson);

        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Parented on the vanilla outer-corner stair model; within this class it is used only through
     * applyResources.
     */
    public JsonObject getOuterModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // Textures
        texturesJson.addProperty("bottom", blockSettings.getTextures().getDown());
        texturesJson.addProperty("side", blockSettings.getTextures().getNorth());
        texturesJson.addProperty("top", blockSettings.getTextures().getUp());

        // Model
        modelJson.addProperty("parent", "minecraft:block/outer_stairs");
        modelJson.add("textures", texturesJson);

        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        // Model names derived from the id: for id oak they are blockscreate:block/oak_stairs,
        // oak_stairs_inner and oak_stairs_outer.
        String base = "blockscreate:block/" + blockSettings.getId() + "_stairs";
        String inner = base + "_inner";
        String outer = base + "_outer";

        // A method reference, so each entry below is a short accept call that writes straight into
        // variants; Gson replaces an earlier entry if a key is added twice.
        BiConsumer<String, JsonObject> add = variants::add;

        // facing=east,half=bottom
        add.accept("facing=east,half=bottom,shape=inner_left", variant(inner, 0, 270, true));
        add.accept("facing=east,half=bottom,shape=inner_right", variant(inner, 0, 0, false));
        add.accept("facing=east,half=bottom,shape=outer_left", variant(outer, 0, 270, true));
        add.accept("facing=east,half=bottom,shape=outer_right", variant(outer, 0, 0, false));
        // uvlock is left off exactly where both x and y are 0, as in this unrotated east-facing
        // straight stair; every entry with a non-zero rotation sets it.
        add.accept("facing=east,half=bottom,shape=straight", variant(base, 0, 0, false));

        // facing=east,half=top
        add.accept("facing=east,half=top,shape=inner_left", variant(inner, 180, 0, true));
        add.accept("facing=east,half=top,shape=inner_right", variant(inner, 180, 90, true));
        add.accept("facing=east,half=top,shape=outer_left", variant(outer, 180, 0, true));
        add.accept("facing=east,half=top,shape=outer_right", variant(outer, 180, 90, true));
        add.accept("facing=east,half=top,shape=straight", variant(base, 180, 0, true));

        // facing=north,half=bottom
        add.accept("facing=north,half=bottom,shape=inner_left", variant(inner, 0, 180, true));
        add.accept("facing=north,half=bottom,shape=inner_right", variant(inner, 0, 270, true));
        add.accept("facing=north,half=bottom,shape=outer_left", variant(outer, 0, 180, true));
        add.accept("facing=north,half=bottom,shape=outer_right", variant(outer, 0, 270, true));
        add.accept("facing=north,half=bottom,shape=straight", variant(base, 0, 270, true));

        // facing=north,half=top
        add.accept("facing=north,half=top,shape=inner_left", variant(inner, 180, 270, true));
        add.accept("facing=north,half=top,shape=inner_right", variant(inner, 180, 0, true));
        add.accept("facing=north,half=top,shape=outer_left", variant(outer, 180, 270, true));
        add.accept("facing=north,half=top,shape=outer_right", variant(outer, 180, 0, true));
        add.accept("facing=north,half=top,shape=straight", variant(base, 180, 270, true));

        // facing=south,half=bottom
        add.accept("facing=south,half=bottom,shape=inner_left", variant(inner, 0, 0, false));
        add.accept("facing=south,half=bottom,shape=inner_right", variant(inner, 0, 90, true));
        add.accept("facing=south,half=bottom,shape=outer_left", variant(outer, 0, 0, false));
        add.accept("facing=south,half=bottom,shape=outer_right", variant(outer, 0, 90, true));
        add.accept("facing=south,half=bottom,shape=straight", variant(base, 0, 90, true));

        // facing=south,half=top
        add.accept("facing=south,half=top,shape=inner_left", variant(inner, 180, 90, true));
        add.accept("facing=south,half=top,shape=inner_right", variant(inner, 180, 180, true));
        add.accept("facing=south,half=top,shape=outer_left", variant(outer, 180, 90, true));
        add.accept("facing=south,half=top,shape=outer_right", variant(outer, 180, 180, true));
        add.accept("facing=south,half=top,shape=straight", variant(base, 180, 90, true));

        // facing=west,half=bottom
        add.accept("facing=west,half=bottom,shape=inner_left", variant(inner, 0, 90, true));
        add.accept("facing=west,half=bottom,shape=inner_right", variant(inner, 0, 180, true));
        add.accept("facing=west,half=bottom,shape=outer_left", variant(outer, 0, 90, true));
        add.accept("facing=west,half=bottom,shape=outer_right", variant(outer, 0, 180, true));
        add.accept("facing=west,half=bottom,shape=straight", variant(base, 0, 180, true));

        // facing=west,half=top
        add.accept("facing=west,half=top,shape=inner_left", variant(inner, 180, 180, true));
        add.accept("facing=west,half=top,shape=inner_right", variant(inner, 180, 270, true));
        add.accept("facing=west,half=top,shape=outer_left", variant(outer, 180, 180, true));
        add.accept("facing=west,half=top,shape=outer_right", variant(outer, 180, 270, true));
        add.accept("facing=west,half=top,shape=straight", variant(base, 180, 180, true));

        root.add("variants", variants);
        return root;
    }

    /**
     * Writes one blockstate entry and leaves out x and y when they are 0 and uvlock when it is
     * false, since those are the game's defaults. variant(inner, 180, 90, true) gives model, x
     * 180, y 90 and uvlock true, while variant(base, 0, 0, false) gives only the model.
     */
    private JsonObject variant(String model, int x, int y, boolean uv_lock) {
        JsonObject obj = new JsonObject();
        obj.addProperty("model", model);
        if (x != 0) obj.addProperty("x", x);
        if (y != 0) obj.addProperty("y", y);
        if (uv_lock) obj.addProperty("uvlock", true);
        return obj;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // The block state supplier is passed on to DefaultStairBlock rather than read here; each
        // call to the returned supplier makes a new block.
        return () -> new DefaultStairBlock(blockStateSupplier, blockSettings);
    }

    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        // The location must equal models/block/<id>_inner.json exactly, as given by m_135815_. The
        // outer check below works the same way, and any other location gets null.
        if (resourceLocation.m_135815_().equals("models/block/" + id + "_inner.json")) {
            // A new stream is created on each open, and the model is serialized again each time.
            return () -> new ByteArrayInputStream(getInnerModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        if (resourceLocation.m_135815_().equals("models/block/" + id + "_outer.json")) {
            return () -> new ByteArrayInputStream(getOuterModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        // Both extra model locations are registered. Each one's content is fetched back from
        // virtualPack with the same client-resources location, then passed through m_247737_.
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inner.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inner.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_outer.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_outer.json")).m_247737_());
    }

    @Override
    public String getId() {
        return "stairs";
    }
}

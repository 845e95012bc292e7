/*
 * Supplies the models, block state and block factory for a wall shape. Four model builders differ
 * only in the parent template they name, each setting the wall texture variable and render type
 * from BlockSettings. getBlockState builds a multipart block state that shows a post when up is
 * true and a low or tall side piece for each direction, turned about y. applyResources serves the
 * four models as UTF-8 JSON streams for matching model paths, and applyOutput lists those same
 * paths to a resource output, reading each one back through the virtual pack.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultWallBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class WallVariant implements IBlockVariant {

    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        // Inventory model; applyResources serves it for the <id>_inventory.json path.
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        // The key is wall because the vanilla wall templates named as parents read that texture
        // variable.
        texturesJson.addProperty("wall", blockSettings.getTexture());

        modelJson.addProperty("parent", "minecraft:block/wall_inventory");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Served by applyResources for the <id>_post.json path.
     */
    public JsonObject getPostModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("wall", blockSettings.getTexture());

        modelJson.addProperty("parent", "minecraft:block/template_wall_post");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Served for the <id>_side.json path; the same as the post model except for its parent
     * template.
     */
    public JsonObject getSideModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("wall", blockSettings.getTexture());

        modelJson.addProperty("parent", "minecraft:block/template_wall_side");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Served for the <id>_side_tall.json path.
     */
    public JsonObject getSideTallModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("wall", blockSettings.getTexture());

        modelJson.addProperty("parent", "minecraft:block/template_wall_side_tall");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonArray multipart = new JsonArray();

        // For a settings id of stone these give blockscreate:block/stone_wall and the _post, _side
        // and _side_tall names built from it.
        String base = "blockscreate:block/" + blockSettings.getId() + "_wall";
        String post = base + "_post";
        String side = base + "_side";
        String sideTall = base + "_side_tall";

        // Adds a when/apply pair to the multipart list
        BiConsumer<JsonObject, JsonObject> addPart = (when, apply) -> {
            JsonObject part = new JsonObject();
            part.add("when", when);
            part.add("apply", apply);
            multipart.add(part);
        };

        // Post core
        JsonObject when = new JsonObject();
        // The condition compares up with the string true; the post part has no rotation or uvlock.
        // Every part whose condition holds is drawn, so a post and up to four sides can show at
        // once.
        when.addProperty("up", "true");
        JsonObject apply = new JsonObject();
        apply.addProperty("model", post);
        addPart.accept(when, apply);

        // Low walls
        addPart.accept(when("north", "low"), apply(side, 0, 0, true));
        // A direction set to low adds the side model turned to face it: north needs no turn, so
        // its y key is left out, while east yields model, y 90 and uvlock true.
        addPart.accept(when("east", "low"), apply(side, 0, 90, true));
        addPart.accept(when("south", "low"), apply(side, 0, 180, true));
        addPart.accept(when("west", "low"), apply(side, 0, 270, true));

        // Tall walls
        addPart.accept(when("north", "tall"), apply(sideTall, 0, 0, true));
        // Same pattern as the low walls, using the tall side model when the direction is tall.
        addPart.accept(when("east", "tall"), apply(sideTall, 0, 90, true));
        addPart.accept(when("south", "tall"), apply(sideTall, 0, 180, true));
        addPart.accept(when("west", "tall"), apply(sideTall, 0, 270, true));

        root.add("multipart", multipart);
        return root;
    }

    /**
     * The local variables named when and apply in getBlockState do not hide these methods, since
     * Java keeps variables and methods in separate namespaces.
     */
    private JsonObject when(String dir, String value) {
        JsonObject when = new JsonObject();
        when.addProperty(dir, value);
        return when;
    }

    /**
     * x and y are written only when non-zero and uvlock only when true; every call here passes x
     * as 0, so no part gets an x key. For example apply(side, 0, 180, true) yields model, y 180
     * and uvlock true.
     */
    private JsonObject apply(String model, int x, int y, boolean uvlock) {
        JsonObject apply = new JsonObject();
        apply.addProperty("model", model);
        if (x != 0) apply.addProperty("x", x);
        if (y != 0) apply.addProperty("y", y);
        if (uvlock) apply.addProperty("uvlock", true);
        return apply;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        // Each call of the supplier creates a new DefaultWallBlock from the same settings.
        return () -> new DefaultWallBlock(blockSettings);
    }

    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        // Compares the path of the requested location against four model paths. Each match
        // returns a supplier that rebuilds the JSON and encodes it as UTF-8 every time it is
        // opened. Any other location gives null.
        if (resourceLocation.m_135815_().equals("models/block/" + id + "_inventory.json")) {
            return () -> new ByteArrayInputStream(getModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        } else if (resourceLocation.m_135815_().equals("models/block/" + id + "_post.json")) {
            return () -> new ByteArrayInputStream(getPostModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        } else if (resourceLocation.m_135815_().equals("models/block/" + id + "_side.json")) {
            return () -> new ByteArrayInputStream(getSideModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        } else if (resourceLocation.m_135815_().equals("models/block/" + id + "_side_tall.json")) {
            return () -> new ByteArrayInputStream(getSideTallModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        // Each of the four paths matches one branch of applyResources. The suppliers look up
        // lazily: only when invoked do they call m_214146_ on the virtual pack for client
        // resources at that same location, then m_247737_ on the result.
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inventory.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inventory.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_post.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_post.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side_tall.json"), () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side_tall.json")).m_247737_());
    }

    @Override
    public String getId() {
        // Identifier for this variant kind; it also appears as the _wall suffix in the block
        // state's model names.
        return "wall";
    }

}

/*
 * Builds the client resources for a fence from BlockSettings. These are an inventory model, a post
 * model and a side model that share one texture and render type, a multipart blockstate, and a
 * DefaultFenceBlock supplier. The blockstate always shows the post and adds a rotated side for
 * each connected direction. applyResources serves the three models on matching paths, and
 * applyOutput lists the same three locations to the pack.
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
import me.calrotia.blockscreate.models.blocks.DefaultFenceBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FenceVariant implements IBlockVariant {

    /**
     * getModel also acts as the inventory model, which applyResources serves under the _inventory
     * path.
     */
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/fence_inventory");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    public JsonObject getPostModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/fence_post");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    public JsonObject getSideModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/fence_side");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonArray multipart = new JsonArray();

        String base = "blockscreate:block/" + blockSettings.getId() + "_fence";
        String post = base + "_post";
        String side = base + "_side";

        // Appends one multipart entry. A null condition leaves out "when", so the entry applies to
        // every state.
        BiConsumer<JsonObject, JsonObject> addPart = (when, applied) -> {
            JsonObject part = new JsonObject();
            if (when != null) part.add("when", when);
            part.add("apply", applied);
            multipart.add(part);
        };

        // The post is added first with no condition, so it is drawn for every state, including a
        // fence with no connections.
        JsonObject apply = new JsonObject();
        apply.addProperty("model", post);
        addPart.accept(null, apply);

        // Each side reuses one side model turned by y: north 0, east 90, south 180, west 270.
        // uvlock keeps the texture from turning with it. Several conditions can hold at once; for
        // example, north and east both true draws the post plus two sides. These calls use the
        // private four-argument apply, not the supplier-returning one.
        addPart.accept(when("north", "true"), apply(side, 0, 0, true));
        addPart.accept(when("east", "true"), apply(side, 0, 90, true));
        addPart.accept(when("south", "true"), apply(side, 0, 180, true));
        addPart.accept(when("west", "true"), apply(side, 0, 270, true));

        root.add("multipart", multipart);
        return root;
    }

    /**
     * Builds a single-property condition such as {"north":"true"}, with the value written as a
     * string.
     */
    private JsonObject when(String dir, String value) {
        JsonObject when = new JsonObject();
        when.addProperty(dir, value);
        return when;
    }

    /**
     * Zero rotations and a false uvlock are left out rather than written. For example, apply(side,
     * 0, 0, true) yields only the model and uvlock true, and apply(side, 0, 90, true) adds "y":
     * 90.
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
        return () -> new DefaultFenceBlock(blockSettings);
    }

    /**
     * Returns a lazy UTF-8 JSON stream for the inventory, post or side model when the m_135815_
     * value exactly equals models/block/<id>_inventory.json, _post.json or _side.json, and null
     * otherwise. The model is rebuilt each time the stream is opened.
     */
    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        if (resourceLocation.m_135815_().equals("models/block/" + id + "_inventory.json")) {
            return () -> new ByteArrayInputStream(getModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        if (resourceLocation.m_135815_().equals("models/block/" + id + "_post.json")) {
            return () -> new ByteArrayInputStream(getPostModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        if (resourceLocation.m_135815_().equals("models/block/" + id + "_side.json")) {
            return () -> new ByteArrayInputStream(getSideModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        return null;
    }

    /**
     * Lists the three model locations under blockscreate. Each supplier fetches its location from
     * the VirtualPack's client resources when called.
     */
    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inventory.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_inventory.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_post.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_post.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_side.json")).m_247737_());
    }

    @Override
    public String getId() {
        return "wall";
    }
}

/*
 * Builds the client resources for a fence gate from BlockSettings. These are four block models
 * that differ only in their template parent, a blockstate that maps all sixteen combinations of
 * facing, in_wall and open to those models, and a DefaultFenceGateBlock supplier. getModel gives
 * the closed model. The open, wall and wall-open models are served by applyResources when their
 * path is requested and are listed to the pack by applyOutput, and both methods use the same
 * suffixes. Every model uses the single texture and the render type from the settings.
 */
package me.calrotia.blockscreate.models.variants;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;

import me.calrotia.blockscreate.interfaces.IBlockVariant;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.blocks.DefaultFenceGateBlock;
import me.calrotia.blockscreate.packs.VirtualPack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FenceGateVariant implements IBlockVariant {

    /**
     * Closed, free-standing model: the template_fence_gate parent, with the settings' texture
     * bound to its "texture" slot.
     */
    @Override
    public JsonObject getModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/template_fence_gate");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    /**
     * Same as getModel except for the parent. The four builders differ only in that string, so a
     * change to textures or render type has to be made in all four.
     */
    public JsonObject getOpenModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/template_fence_gate_open");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    public JsonObject getWallModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/template_fence_gate_wall");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    public JsonObject getWallOpenModel(BlockSettings blockSettings) {
        JsonObject modelJson = new JsonObject();
        JsonObject texturesJson = new JsonObject();

        texturesJson.addProperty("texture", blockSettings.getTexture());
        modelJson.addProperty("parent", "minecraft:block/template_fence_gate_wall_open");
        modelJson.add("textures", texturesJson);
        modelJson.addProperty("render_type", blockSettings.getRenderType());

        return modelJson;
    }

    @Override
    public JsonObject getBlockState(BlockSettings blockSettings) {
        JsonObject root = new JsonObject();
        JsonObject variants = new JsonObject();

        String base = "blockscreate:block/" + blockSettings.getId() + "_fence_gate";
        String open = base + "_open";
        String wall = base + "_wall";
        String wallOpen = base + "_wall_open";

        // Y rotation for each facing, with south as the unrotated direction: south 0, west 90,
        // north 180, east 270. Map.of has no fixed iteration order, which affects only the order
        // of keys in the JSON, not its content.
        Map<String,Integer> rotationY = Map.of(
                "south", 0,
                "west", 90,
                "north", 180,
                "east", 270
        );

        // Four facings times two in_wall values times two open values gives sixteen variants. Keys
        // list the properties alphabetically and String.format writes booleans as true or false,
        // giving keys such as facing=north,in_wall=true,open=false.
        for (String facing : rotationY.keySet()) {
            for (boolean inWall : new boolean[]{false, true}) {
                for (boolean isOpen : new boolean[]{false, true}) {
                    String key = String.format("facing=%s,in_wall=%s,open=%s", facing, inWall, isOpen);
                    JsonObject variant = new JsonObject();

                    // Picks the model from the two flags. For example, in_wall=true with
                    // open=false selects the _wall model.
                    if (!inWall && !isOpen) {
                        variant.addProperty("model", base);
                    } else if (!inWall && isOpen) {
                        variant.addProperty("model", open);
                    } else if (inWall && !isOpen) {
                        variant.addProperty("model", wall);
                    } else { // inWall && isOpen
                        variant.addProperty("model", wallOpen);
                    }

                    // uvlock is set on every variant so the texture stays aligned when the model
                    // is rotated. A rotation of zero is left out, so south variants carry no y.
                    variant.addProperty("uvlock", true);

                    int y = rotationY.get(facing);
                    if (y != 0) {
                        variant.addProperty("y", y);
                    }

                    variants.add(key, variant);
                }
            }
        }

        root.add("variants", variants);
        return root;
    }

    @Override
    public Supplier<Block> apply(Supplier<BlockState> blockStateSupplier, BlockSettings blockSettings) {
        return () -> new DefaultFenceGateBlock(blockSettings);
    }

    /**
     * Returns a lazy UTF-8 JSON stream for the open, wall or wall-open model when the m_135815_
     * value exactly equals models/block/<id>_open.json, _wall.json or _wall_open.json. The model
     * is rebuilt each time the stream is opened. Any other path, including the closed model,
     * returns null.
     */
    @Override
    public IoSupplier<InputStream> applyResources(ResourceLocation resourceLocation, String id, BlockSettings blockSettings) {
        if (resourceLocation.m_135815_().equals("models/block/" + id + "_open.json")) {
            return () -> new ByteArrayInputStream(getOpenModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        if (resourceLocation.m_135815_().equals("models/block/" + id + "_wall.json")) {
            return () -> new ByteArrayInputStream(getWallModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        if (resourceLocation.m_135815_().equals("models/block/" + id + "_wall_open.json")) {
            return () -> new ByteArrayInputStream(getWallOpenModel(blockSettings).toString().getBytes(StandardCharsets.UTF_8));
        }

        return null;
    }

    /**
     * Lists the three extra model locations under the blockscreate namespace. Each supplier looks
     * its location up again in the VirtualPack's client resources each time it is called, instead
     * of holding the JSON.
     */
    @Override
    public void applyOutput(String id, VirtualPack virtualPack, PackResources.ResourceOutput resourceOutput) {
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_open.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_open.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_wall.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_wall.json")).m_247737_());
        resourceOutput.accept(ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_wall_open.json"),
                () -> virtualPack.m_214146_(PackType.CLIENT_RESOURCES, ResourceLocation.fromNamespaceAndPath("blockscreate", "models/block/" + id + "_wall_open.json")).m_247737_());
    }

    @Override
    public String getId() {
        return "fence_gate";
    }
}

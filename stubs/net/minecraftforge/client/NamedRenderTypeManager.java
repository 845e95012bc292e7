// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.client;

import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** The render type groups by name, as model JSON's render_type names them. */
public final class NamedRenderTypeManager {

    private static final Map<ResourceLocation, RenderTypeGroup> RENDER_TYPES = Map.of(
            ResourceLocation.parse("solid"), new RenderTypeGroup(RenderType.solid()),
            ResourceLocation.parse("cutout"), new RenderTypeGroup(RenderType.cutout()),
            ResourceLocation.parse("cutout_mipped"), new RenderTypeGroup(RenderType.cutoutMipped()),
            ResourceLocation.parse("translucent"), new RenderTypeGroup(RenderType.translucent()),
            ResourceLocation.parse("tripwire"), new RenderTypeGroup(RenderType.tripwire()));

    private NamedRenderTypeManager() {}

    public static RenderTypeGroup get(ResourceLocation name) {
        return RENDER_TYPES.getOrDefault(name, RenderTypeGroup.EMPTY);
    }
}

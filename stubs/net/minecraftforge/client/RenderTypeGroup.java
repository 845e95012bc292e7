// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public record RenderTypeGroup(RenderType block) {
    public static final RenderTypeGroup EMPTY = new RenderTypeGroup(null);
}

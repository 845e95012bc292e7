// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

/** A shape as a list of boxes in block units. */
public class VoxelShape {

    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        return boxes;
    }
}

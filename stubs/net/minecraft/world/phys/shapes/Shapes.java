// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {

    private Shapes() {}

    /** empty */
    public static VoxelShape m_83040_() {
        return new VoxelShape(List.of());
    }

    public static VoxelShape block() {
        return box(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /** or: the boxes of both shapes. */
    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) {
        List<AABB> boxes = new ArrayList<>(first.m_83299_());
        boxes.addAll(second.m_83299_());
        return new VoxelShape(List.copyOf(boxes));
    }
}

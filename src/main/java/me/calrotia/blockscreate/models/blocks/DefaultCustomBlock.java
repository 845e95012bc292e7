/*
 * Extends DefaultBlock so that the shape returned by m_5940_ turns with the FACING property. One
 * rotated copy of the configured voxel shape is precomputed for each horizontal direction. The
 * copies are rebuilt at construction and after every modifySettings, always after DefaultBlock has
 * refreshed voxelShape.
 */
package me.calrotia.blockscreate.models.blocks;

import java.util.EnumMap;
import java.util.Map;

import me.calrotia.blockscreate.constants.BlockRotationType;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.models.BlockSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DefaultCustomBlock extends DefaultBlock implements ICustomBlock {

	/**
	 * Stays empty when the rotation type is NONE, so lookups fall back to the unrotated shape.
	 */
	private final Map<Direction, VoxelShape> rotatedShapes = new EnumMap<>(Direction.class);

	public DefaultCustomBlock(BlockSettings settings) {
		super(settings);
		// This must run after super, which is where voxelShape is first built.
		this.rebuildRotatedShapes();
	}

	@Override
	public void modifySettings(BlockSettings settings) {
		// Super runs first because it replaces voxelShape and copies in the new rotation type, and
		// both are read here.
		super.modifySettings(settings);
		this.rebuildRotatedShapes();
	}

	private void rebuildRotatedShapes() {
		this.rotatedShapes.clear();
		if (this.settings.getRotationType() == BlockRotationType.NONE) return;
		for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
			this.rotatedShapes.put(dir, rotateShape(this.voxelShape, dir));
		}
	}

	/**
	 * Each box is scaled by 16 before it goes to Block.m_49796_. Y is kept, and X/Z are remapped
	 * per facing. For example, a box with x 0–4 and z 0–16 facing EAST becomes x 0–16 and z 0–4.
	 * The same box facing SOUTH gives x 12–16 and z 0–16.
	 */
	private static VoxelShape rotateShape(VoxelShape original, Direction facing) {
		VoxelShape result = Shapes.m_83040_();
		for (AABB box : original.m_83299_()) {
			double minX = box.f_82288_ * 16D, minY = box.f_82289_ * 16D, minZ = box.f_82290_ * 16D;
			double maxX = box.f_82291_ * 16D, maxY = box.f_82292_ * 16D, maxZ = box.f_82293_ * 16D;
			double rMinX, rMinZ, rMaxX, rMaxZ;
			switch (facing) {
				case NORTH -> {
					rMinX = minX;
					rMinZ = minZ;
					rMaxX = maxX;
					rMaxZ = maxZ;
				}
				case SOUTH -> {
					rMinX = 16 - maxX;
					rMinZ = 16 - maxZ;
					rMaxX = 16 - minX;
					rMaxZ = 16 - minZ;
				}
				case EAST -> {
					rMinX = 16 - maxZ;
					rMinZ = minX;
					rMaxX = 16 - minZ;
					rMaxZ = maxX;
				}
				case WEST -> {
					rMinX = minZ;
					rMinZ = 16 - maxX;
					rMaxX = maxZ;
					rMaxZ = 16 - minX;
				}
				default -> {
					rMinX = minX;
					rMinZ = minZ;
					rMaxX = maxX;
					rMaxZ = maxZ;
				}
			}
			// The rotated boxes are merged one at a time, starting from Shapes.m_83040_().
			result = Shapes.m_83110_(result, Block.m_49796_(rMinX, minY, rMinZ, rMaxX, maxY, rMaxZ));
		}
		return result;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// A facing with no precomputed entry returns the unrotated voxelShape.
		return this.rotatedShapes.getOrDefault(state.m_61143_(FACING), this.voxelShape);
	}

    @Override
    public String type() {
        return "";
    }

}

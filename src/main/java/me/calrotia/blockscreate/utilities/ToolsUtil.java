/*
 * Turns a BlockSettings description into block properties and a collision outline. getProperties
 * fixes the sound first through getSoundType, then applies the numeric settings and, after that,
 * the optional flags. createShape folds every BlockShape box into one VoxelShape.
 */
package me.calrotia.blockscreate.utilities;

import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.models.BlockShape;
import me.calrotia.blockscreate.models.Sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.ForgeSoundType;

import org.jetbrains.annotations.NotNull;

public class ToolsUtil {
    // Obtener propiedades del BlockSettings
    public static BlockBehaviour.Properties getProperties(BlockSettings blockSettings) {

        SoundType soundType = getSoundType(blockSettings);
        // The five values in this chain are always applied; the flag checks below only add calls
        // to the same properties object.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60913_(blockSettings.getStrength(), blockSettings.getResistance())
                .m_60918_(soundType)
                .m_60911_(blockSettings.getSlipperiness())
                .m_60956_(blockSettings.getSpeedFactor())
                .m_60967_(blockSettings.getJumpFactor());

        if (!blockSettings.isCollision()) {
            properties.m_60910_();
        }
        if (!blockSettings.isOcclude()) {
            properties.m_60955_();
        }
        // Either condition is enough, and the lambda returns getLightEmission for every state,
        // e.g. emissive false with emission 7 still gives 7.
        if (blockSettings.isEmissive() || blockSettings.getLightEmission() > 0) {
            properties.m_60953_(state -> blockSettings.getLightEmission());
        }
        if (blockSettings.getDrops().isRequiresTool()) {
            properties.m_60999_();
        }
        return properties;
    }

    @NotNull
    private static SoundType getSoundType(BlockSettings blockSettings) {
        Sounds sounds = blockSettings.getSounds();
        // Volume and pitch are fixed at 1. Each supplier parses its id only when called, so a
        // malformed location fails then, not while building properties.
        return new ForgeSoundType(
            1f,
            1f,
            () -> SoundEvent.m_262824_(ResourceLocation.parse(sounds.getOnBreak())),
            () -> SoundEvent.m_262824_(ResourceLocation.parse(sounds.getOnStep())),
            () -> SoundEvent.m_262824_(ResourceLocation.parse(sounds.getOnPlace())),
            () -> SoundEvent.m_262824_(ResourceLocation.parse(sounds.getOnHit())),
            () -> SoundEvent.m_262824_(ResourceLocation.parse(sounds.getOnFall()))
        );
    }

    public static VoxelShape createShape(BlockSettings blockSettings) {
        BlockShape[] shapes = blockSettings.getBlockShapes();
        VoxelShape shape = Shapes.m_83040_();

        // Boxes are combined in array order, each merged into the running result.
        for (BlockShape blockShape : shapes) {
            shape = Shapes.m_83110_(shape,
                Block.m_49796_(
                    blockShape.minX(),
                    blockShape.minY(),
                    blockShape.minZ(),
                    blockShape.maxX(),
                    blockShape.maxY(),
                    blockShape.maxZ()
                )
            );
        }
        // An empty array returns the starting shape unchanged; a null array throws.
        return shape;
    }

}

/*
 * Mixes IMixedBlock into BlockBehaviour, so a block that has already been constructed can take
 * behaviour values from another Properties object. blocksCreate$modifyProperties reads each value
 * through the IMixedBlockProperties getters, which BlockBehaviourPropertiesMixin adds to
 * Properties. It writes each value into the matching shadowed field, then stores the preset itself
 * as the block's properties. Per-state values are handled separately, by BlockStateBaseMixin.
 */
package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.interfaces.IMixedBlock;
import me.calrotia.blockscreate.interfaces.IMixedBlockProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BlockBehaviour.class)
public abstract class BlockBehaviourMixin implements IMixedBlock {

    @Shadow @Mutable @Final protected boolean f_60443_; // hasCollision
    @Shadow @Nullable protected ResourceLocation f_60440_; // drops
    @Shadow @Mutable @Final protected float f_60444_; // explosionResistance
    @Shadow @Mutable @Final protected boolean f_60445_; // isRandomlyTicking
    @Shadow @Mutable @Final protected SoundType f_60446_; // soundType
    @Shadow @Mutable @Final protected float f_60447_; // friction
    @Shadow @Mutable @Final protected float f_60448_; // speedFactor
    @Shadow @Mutable @Final protected float f_60449_; // jumpFactor
    @Shadow @Mutable @Final protected boolean f_60438_; // dynamicShape
    @Shadow @Mutable @Final protected FeatureFlagSet f_243733_; // requiredFeatures
    @Shadow @Mutable @Final protected BlockBehaviour.Properties f_60439_; // properties

    @Override
    @Unique
    public void blocksCreate$modifyProperties(BlockBehaviour.Properties preset) {
        // A null preset fails this check and leaves the block unchanged. Because
        // BlockBehaviourPropertiesMixin targets Properties itself, every non-null Properties
        // passes.
        if (preset instanceof IMixedBlockProperties properties) {
            f_60443_ = properties.blocksCreate$hasCollision();
            f_60440_ = properties.blocksCreate$drops();
            f_60444_ = properties.blocksCreate$explosionResistance();
            f_60445_ = properties.blocksCreate$isRandomlyTicking();
            f_60446_ = properties.blocksCreate$soundType();
            f_60447_ = properties.blocksCreate$friction();
            f_60448_ = properties.blocksCreate$speedFactor();
            f_60449_ = properties.blocksCreate$jumpFactor();
            f_60438_ = properties.blocksCreate$dynamicShape();
            f_243733_ = properties.blocksCreate$requiredFeatures();

            // Assigned last, so the stored properties object is the same one the copied fields
            // came from. Only the reference is kept, so later changes to the preset do not reach
            // the fields copied above.
            f_60439_ = preset;
        }
    }

}

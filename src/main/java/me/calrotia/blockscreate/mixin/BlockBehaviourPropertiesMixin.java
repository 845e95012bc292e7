/*
 * Adds IMixedBlockProperties to BlockBehaviour.Properties, exposing its private builder fields to
 * BlockBehaviourMixin. Each getter returns one shadowed field as it is, with no copy and no
 * default. The values therefore reflect whatever the builder calls have set when the getter runs.
 * This class only reads its fields, so it needs no @Mutable or @Final.
 */
package me.calrotia.blockscreate.mixin;

import me.calrotia.blockscreate.interfaces.IMixedBlockProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockBehaviour.Properties.class)
public abstract class BlockBehaviourPropertiesMixin implements IMixedBlockProperties {
    /**
     * Each field binds by name to the matching private field of Properties.
     */
    @Shadow private boolean f_60884_; // hasCollision
    @Shadow private ResourceLocation f_60894_; // drops
    @Shadow private float f_60887_; // explosionResistance
    @Shadow private boolean f_60890_; // isRandomlyTicking
    @Shadow private SoundType f_60885_; // soundType
    @Shadow private float f_60891_; // friction
    @Shadow private float f_60892_; // speedFactor
    @Shadow private float f_60893_; // jumpFactor
    @Shadow private boolean f_60903_; // dynamicShape
    @Shadow private FeatureFlagSet f_244138_; // requiredFeatures

    @Override
    public boolean blocksCreate$hasCollision() {
        return f_60884_;
    }

    @Override
    public ResourceLocation blocksCreate$drops() {
        return f_60894_;
    }

    @Override
    public float blocksCreate$explosionResistance() {
        return f_60887_;
    }

    @Override
    public boolean blocksCreate$isRandomlyTicking() {
        return f_60890_;
    }

    @Override
    public SoundType blocksCreate$soundType() {
        return f_60885_;
    }

    @Override
    public float blocksCreate$friction() {
        return f_60891_;
    }

    @Override
    public float blocksCreate$speedFactor() {
        return f_60892_;
    }

    @Override
    public float blocksCreate$jumpFactor() {
        return f_60893_;
    }

    @Override
    public boolean blocksCreate$dynamicShape() {
        return f_60903_;
    }

    @Override
    public FeatureFlagSet blocksCreate$requiredFeatures() {
        return f_244138_;
    }
}

/*
 * Read access to the private builder values of BlockBehaviour.Properties, added by
 * BlockBehaviourPropertiesMixin. BlockBehaviourMixin calls these getters to copy a preset's values
 * onto a block that has already been built.
 */
package me.calrotia.blockscreate.interfaces;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.SoundType;

public interface IMixedBlockProperties {
    boolean blocksCreate$hasCollision();

    ResourceLocation blocksCreate$drops();

    float blocksCreate$explosionResistance();

    boolean blocksCreate$isRandomlyTicking();

    SoundType blocksCreate$soundType();

    float blocksCreate$friction();

    float blocksCreate$speedFactor();

    float blocksCreate$jumpFactor();

    boolean blocksCreate$dynamicShape();

    FeatureFlagSet blocksCreate$requiredFeatures();
}

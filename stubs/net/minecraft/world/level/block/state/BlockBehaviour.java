// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Holds the built properties under the field names that the mod's mixins shadow. */
public abstract class BlockBehaviour {

    protected final boolean f_60443_; // hasCollision
    protected ResourceLocation f_60440_; // drops
    protected final float f_60444_; // explosionResistance
    protected final boolean f_60445_; // isRandomlyTicking
    protected final SoundType f_60446_; // soundType
    protected final float f_60447_; // friction
    protected final float f_60448_; // speedFactor
    protected final float f_60449_; // jumpFactor
    protected final boolean f_60438_; // dynamicShape
    protected final FeatureFlagSet f_243733_; // requiredFeatures
    protected final Properties f_60439_; // properties

    protected BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.f_60884_;
        this.f_60440_ = properties.f_60894_;
        this.f_60444_ = properties.f_60887_;
        this.f_60445_ = properties.f_60890_;
        this.f_60446_ = properties.f_60885_;
        this.f_60447_ = properties.f_60891_;
        this.f_60448_ = properties.f_60892_;
        this.f_60449_ = properties.f_60893_;
        this.f_60438_ = properties.f_60903_;
        this.f_243733_ = properties.f_244138_;
        this.f_60439_ = properties;
    }

    /** getLightBlock */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // Picks 15 or 0 from the occlusion flag alone, unlike the game, which returns the level's
        // maximum light only for a solid-rendering state and otherwise 0 or 1 by whether skylight
        // passes through.
        return f_60439_.canOcclude ? 15 : 0;
    }

    /** getShadeBrightness */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        // Keys on the occlusion flag, unlike the game, which gives 0.2 only when the state's
        // collision shape is a full block.
        return f_60439_.canOcclude ? 0.2F : 1.0F;
    }

    /** skipRendering */
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction) {
        return false;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    public static class Properties {

        private boolean f_60884_ = true; // hasCollision
        private ResourceLocation f_60894_; // drops
        private float f_60887_; // explosionResistance
        private boolean f_60890_; // isRandomlyTicking
        private SoundType f_60885_; // soundType
        private float f_60891_ = 0.6F; // friction
        private float f_60892_ = 1.0F; // speedFactor
        private float f_60893_ = 1.0F; // jumpFactor
        private boolean f_60903_; // dynamicShape
        private FeatureFlagSet f_244138_; // requiredFeatures
        private float destroyTime;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private boolean canOcclude = true;
        private boolean requiresCorrectToolForDrops;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** strength */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.f_60887_ = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            this.f_60885_ = soundType;
            return this;
        }

        /** friction */
        public Properties m_60911_(float friction) {
            this.f_60891_ = friction;
            return this;
        }

        /** speedFactor */
        public Properties m_60956_(float speedFactor) {
            this.f_60892_ = speedFactor;
            return this;
        }

        /** jumpFactor */
        public Properties m_60967_(float jumpFactor) {
            this.f_60893_ = jumpFactor;
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            this.f_60884_ = false;
            this.canOcclude = false;
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {

        private final float f_60599_; // destroySpeed
        private final int lightEmission;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
            this.f_60599_ = owner.f_60439_.destroyTime;
            this.lightEmission = owner.f_60439_.lightEmission.applyAsInt((BlockState) this);
        }

        /** getBlock */
        public Block m_60734_() {
            return owner;
        }

        /** is */
        public boolean m_60713_(Block block) {
            return owner == block;
        }

        /** The stand-in loads no tag data, so no state is in a tag. */
        public boolean is(TagKey<Block> tag) {
            return false;
        }

        /** canSurvive: the stand-in's blocks need no support. */
        public boolean m_60710_(LevelAccessor level, BlockPos pos) {
            return true;
        }

        public FluidState getFluidState() {
            return owner.m_5888_((BlockState) this);
        }

        public int getLightEmission() {
            return lightEmission;
        }
    }
}

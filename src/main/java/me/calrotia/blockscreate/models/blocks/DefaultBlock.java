package me.calrotia.blockscreate.models.blocks;

import java.util.Optional;

import me.calrotia.blockscreate.BlocksCreate;
import me.calrotia.blockscreate.constants.BlockRotationType;
import me.calrotia.blockscreate.interfaces.ICustomBlock;
import me.calrotia.blockscreate.interfaces.IMixedBlock;
import me.calrotia.blockscreate.interfaces.IMixedBlockStateBase;
import me.calrotia.blockscreate.models.BlockSettings;
import me.calrotia.blockscreate.utilities.ToolsUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class DefaultBlock extends Block implements ICustomBlock, SimpleWaterloggedBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty	WATERLOGGED = BlockStateProperties.f_61362_;
	protected final BlockSettings settings;
	protected VoxelShape voxelShape;

	/**
	 * The default state faces NORTH and is not waterlogged. FACING exists even when the rotation
	 * type is NONE.
	 */
	public DefaultBlock(BlockSettings settings) {
		super(ToolsUtil.getProperties(settings));

		this.settings = settings;
		this.voxelShape = ToolsUtil.createShape(settings);
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	/**
	 * The settings field is final, so new values are copied into the existing object. Shape and
	 * properties are rebuilt from the incoming settings, then each state that implements
	 * IMixedBlockStateBase is updated.
	 */
	@Override
	public void modifySettings(BlockSettings settings) {
		this.settings.copyFrom(settings);
		this.voxelShape = ToolsUtil.createShape(settings);
		this.modifyProperties(ToolsUtil.getProperties(settings));
		this.f_49792_.m_61056_().forEach(blockState -> {
			if (blockState instanceof IMixedBlockStateBase mixedBlockState) mixedBlockState.blocksCreate$modifyBase(settings);
		});
		BlocksCreate.LOGGER.info("Modified settings for {}", settings.getId());
	}

	/**
	 * Has an effect only when this block also implements IMixedBlock; otherwise the properties are
	 * discarded.
	 */
	protected void modifyProperties(BlockBehaviour.Properties properties) {
		if (this instanceof IMixedBlock mixedBlock) mixedBlock.blocksCreate$modifyProperties(properties);
	}

	@Override
	public MutableComponent m_49954_() {
		return Component.m_237113_(this.settings.getDisplayName());
	}

	@Override
	public String m_7705_() {
		return getSettings().getId();
	}

	@Override
	public BlockSettings getSettings() {
		return settings;
	}

	@Override
	public int m_7753_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		return this.settings.getOpacityLight();
	}

	@Override
	public float m_7749_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		return 1f;
	}

	/**
	 * With connected sides on, a neighbour of this same block returns true for any direction;
	 * otherwise super decides.
	 */
	@Override
	public boolean m_6104_(BlockState blockState, BlockState adjacentState, Direction direction) {
		return (this.settings.isConnectedSides() && adjacentState.m_60713_(this)) || super.m_6104_(blockState, adjacentState, direction);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.voxelShape;
	}

	/**
	 * With rotation type NONE, super handles the call. Every other type turns FACING by the given
	 * rotation.
	 */
	@Override
	public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation rotation) {
		if (settings.getRotationType() == BlockRotationType.NONE) return super.rotate(state, level, pos, rotation);
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * Only HORIZONTAL takes its facing from the context; other types place facing NORTH. The state
	 * is waterlogged only when settings allow it and the target already holds water.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
		return this.m_49966_().m_61124_(FACING, settings.getRotationType() == BlockRotationType.HORIZONTAL ? context.m_8125_().m_122424_() : Direction.NORTH).m_61124_(WATERLOGGED, settings.isWaterLoggeable() && fluidState.m_76152_() == Fluids.f_76193_);
	}

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

	/**
	 * The main-hand item is read before super runs. An empty drop id adds no drop. Otherwise the
	 * configured count spawns at the block centre (+0.5 per axis), only when the tool check passes
	 * and the level is not client-side, whatever willHarvest is. Super's result is always returned.
	 */
	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		ItemStack itemStack = player.m_21120_(InteractionHand.MAIN_HAND);
		boolean result = super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
		if (state.m_60734_() instanceof ICustomBlock customBlock) {
			if (customBlock.getSettings().getDrops().getItem().isEmpty()) return result;
			if (state.m_60734_().m_5456_().isCorrectToolForDrops(itemStack, state)) {
				if (!level.f_46443_) {
					ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(customBlock.getSettings().getDrops().getItem())), customBlock.getSettings().getDrops().getCount()));
					level.m_7967_(item);
				}
			}
		}
        return result;
	}

    /**
     * Both the setting and the state flag must be on. A flag left set after the setting is
     * switched off yields super's fluid.
     */
    @Override
    public FluidState m_5888_(BlockState state) {
        return this.settings.isWaterLoggeable() && state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

@Override
    public String type() {
        return "";
    }

    /**
     * Accepts only water, and only while waterlogging is enabled; state and position are
     * ignored.
     */
    @Override
    public boolean m_6044_(BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, Fluid fluid) {
        return this.settings.isWaterLoggeable() && fluid == Fluids.f_76193_;
    }

    /**
     * A state that is already waterlogged returns false. Otherwise this returns true on both
     * sides, but writes the state and fluid only on the server side.
     */
    @Override
    public boolean m_7361_(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState, FluidState fluidState) {
        if (!this.settings.isWaterLoggeable()) return false;
        if (!blockState.m_61143_(WATERLOGGED) && fluidState.m_76152_() == Fluids.f_76193_) {
            if (!levelAccessor.m_5776_()) {
                levelAccessor.m_7731_(blockPos, blockState.m_61124_(WATERLOGGED, true), 3);
                levelAccessor.m_186469_(blockPos, fluidState.m_76152_(), fluidState.m_76152_().m_6718_(levelAccessor));
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only on a waterlogged state with waterlogging enabled: it clears the flag and returns a
     * new water bucket stack. Otherwise it returns the empty stack and changes nothing.
     */
    @Override
    public ItemStack m_142598_(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState) {
        if (this.settings.isWaterLoggeable() && blockState.m_61143_(WATERLOGGED)) {
            levelAccessor.m_7731_(blockPos, blockState.m_61124_(WATERLOGGED, false), 3);
            if (!blockState.m_60710_(levelAccessor, blockPos)) levelAccessor.m_46961_(blockPos, true);
            return new ItemStack(Items.f_42447_);
        }
        return ItemStack.f_41583_;
    }

    @Override
    public Optional<SoundEvent> m_142298_() {
        return Fluids.f_76193_.m_142520_();
    }

}

// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** Builds its states from m_7926_ and keeps its default state. */
public class Block extends BlockBehaviour {

    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: a box given in sixteenths of a block. */
    public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.box(minX / 16.0D, minY / 16.0D, minZ / 16.0D, maxX / 16.0D, maxY / 16.0D, maxZ / 16.0D);
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** getDescriptionId */
    public String m_7705_() {
        return "block." + String.valueOf(ForgeRegistries.BLOCKS.getKey(this)).replace(':', '.');
    }

    /** getName */
    public MutableComponent m_49954_() {
        return Component.m_237113_(m_7705_());
    }

    /** asItem */
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    /** Forge: a block with no rotation of its own stays as it is. */
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        return state;
    }

    /** Forge: replaces the block with the fluid it held. */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return level.m_7731_(pos, fluid.createLegacyBlock(), 3);
    }
}

/*
 * Puts the registered blocks into fresh Level objects and checks what happens when they are
 * placed, turned, waterlogged, broken and asked for their shapes. Each test builds its own Level,
 * so block states and dropped entities never carry over from one test to another, while the blocks
 * themselves come from the shared host's registry. The shape and box helpers at the end turn
 * m_5940_'s result into boxes in block units so they can be compared with sixteenths written by
 * hand.
 */
package me.calrotia.blockscreate;

import static me.calrotia.blockscreate.TestHost.registered;
import static me.calrotia.blockscreate.models.blocks.DefaultBlock.FACING;
import static me.calrotia.blockscreate.models.blocks.DefaultBlock.WATERLOGGED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import me.calrotia.blockscreate.models.blocks.DefaultBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The registered blocks placed, turned, waterlogged and broken in a level. */
class BlocksInWorldTest {

    /**
     * One fixed position, reused in every level.
     */
    private static final BlockPos POS = new BlockPos(1, 64, 1);
    /**
     * The order of the expected box rows below follows this list: north, east, south, west.
     */
    private static final List<Direction> FACINGS = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    @BeforeAll
    static void start() throws Exception {
        // Starts the shared host, or reuses it if another test class has already started it.
        TestHost.get();
    }

    @Test
    void aBlockBrokenWithTheListedToolDropsItsConfiguredItem() {
        Level level = new Level(false);
        Block marble = registered("blockscreate:marble");
        // The placement context faces north, which sets the facing of the state that gets placed.
        BlockState placed = marble.m_5573_(new BlockPlaceContext(level, POS, Direction.NORTH));
        level.m_7731_(POS, placed, 3);
        Player player = new Player("Miner", 0);
        // Holding granite, the one item in marble's require_item_tool list.
        player.setItemInHand(InteractionHand.MAIN_HAND, registered("blockscreate:granite").m_5456_().m_7968_());

        marble.onDestroyedByPlayer(placed, level, POS, player, true, level.m_6425_(POS));

        // The drop is the only entity in this new level, so it is at index 0.
        ItemEntity drop = (ItemEntity) level.getAllEntities().get(0);
        assertSame(marble.m_5456_(), drop.getItem().m_41720_());
        // Two items, from "count": 2 in marble's drops.
        assertEquals(2, drop.getItem().getCount());
        assertSame(Blocks.AIR, level.getBlockState(POS).m_60734_());
    }

    @Test
    void noDropWithoutTheToolOrWithAnEmptyDropItem() {
        Level level = new Level(false);
        Player player = new Player("Miner", 0);
        for (String name : new String[]{"blockscreate:marble", "blockscreate:granite"}) {
            BlockState state = registered(name).m_49966_();
            level.m_7731_(POS, state, 3);
            // The player holds nothing: marble lacks its required tool and granite's drop item is
            // empty, so neither loop pass drops anything.
            state.m_60734_().onDestroyedByPlayer(state, level, POS, player, true, level.m_6425_(POS));
        }
        assertTrue(level.getAllEntities().isEmpty());
    }

    @Test
    void fixedShapeVariantsTakeOneBoxPerFacing() {
        // Each row is a box in sixteenths for the facing at the same index in FACINGS; mid_slab's
        // north and south rows match, and so do its east and west rows.
        Map<String, double[][]> expected = Map.of(
                "vertical_slab", new double[][]{{0, 0, 8, 16, 16, 16}, {0, 0, 0, 8, 16, 16}, {0, 0, 0, 16, 16, 8}, {8, 0, 0, 16, 16, 16}},
                "mid_slab", new double[][]{{0, 0, 4, 16, 16, 12}, {4, 0, 0, 12, 16, 16}, {0, 0, 4, 16, 16, 12}, {4, 0, 0, 12, 16, 16}},
                "octave", new double[][]{{0, 0, 8, 8, 8, 16}, {0, 0, 0, 8, 8, 8}, {8, 0, 0, 16, 8, 8}, {8, 0, 8, 16, 8, 16}},
                "mid_vertical_slab", new double[][]{{0, 0, 8, 16, 8, 16}, {0, 0, 0, 8, 8, 16}, {0, 0, 0, 16, 8, 8}, {8, 0, 0, 16, 8, 16}},
                "tiny_slab", new double[][]{{0, 8, 8, 16, 16, 16}, {0, 8, 0, 8, 16, 16}, {0, 8, 0, 16, 16, 8}, {8, 8, 0, 16, 16, 16}},
                "quarter", new double[][]{{0, 0, 0, 8, 16, 8}, {8, 0, 0, 16, 16, 8}, {8, 0, 8, 16, 16, 16}, {0, 0, 8, 8, 16, 16}});
        expected.forEach((variant, boxes) -> {
            Block block = registered("blockscreate:marble_" + variant);
            for (int i = 0; i < 4; i++) {
                assertEquals(List.of(box(boxes[i])), shape(block, FACINGS.get(i)), variant + " " + FACINGS.get(i));
            }
        });
        // vertical_stairs is checked only for north, where its shape is two boxes.
        assertEquals(List.of(box(0, 0, 8, 16, 16, 16), box(8, 0, 0, 16, 16, 8)), shape(registered("blockscreate:marble_vertical_stairs"), Direction.NORTH));
    }

    @Test
    void customModelShapesTurnWithFacingUnlessTheBlockDoesNotRotate() {
        Block table = registered("blockscreate:table");
        // The config box (2,0,0 to 6,16,4) is taken as the north shape; south turns it by 180
        // degrees, giving x 16−6=10 to 14 and z 12 to 16.
        assertEquals(List.of(box(2, 0, 0, 6, 16, 4)), shape(table, Direction.NORTH));
        assertEquals(List.of(box(10, 0, 12, 14, 16, 16)), shape(table, Direction.SOUTH));
        assertEquals(List.of(box(12, 0, 2, 16, 16, 6)), shape(table, Direction.EAST));
        assertEquals(List.of(box(0, 0, 10, 4, 16, 14)), shape(table, Direction.WEST));
        // chair rotates NONE, so for south it keeps the box from its config unturned.
        assertEquals(List.of(box(2, 0, 0, 6, 16, 4)), shape(registered("blockscreate:chair"), Direction.SOUTH));
    }

    @Test
    void placementFacesThePlacerAndWaterlogsOnlyWhereAllowed() {
        Level level = new Level(false);
        // Water is already at the spot, so placement finds a fluid there.
        level.m_7731_(POS, Blocks.WATER.m_49966_(), 3);
        Block marble = registered("blockscreate:marble");
        Block granite = registered("blockscreate:granite");

        BlockState placed = marble.m_5573_(new BlockPlaceContext(level, POS, Direction.EAST));
        // The context faces east and the placed block faces west, the opposite way.
        assertEquals(Direction.WEST, placed.m_61143_(FACING));
        assertTrue(placed.m_61143_(WATERLOGGED));
        assertSame(Fluids.f_76193_, marble.m_5888_(placed).m_76152_());
        // Turning west clockwise by 90 degrees gives north.
        assertEquals(Direction.NORTH, marble.rotate(placed, level, POS, Rotation.CLOCKWISE_90).m_61143_(FACING));

        BlockState fixed = granite.m_5573_(new BlockPlaceContext(level, POS, Direction.EAST));
        // granite rotates NONE, so placement ignores the context and gives north, does not
        // waterlog, and rotate returns the same state.
        assertEquals(Direction.NORTH, fixed.m_61143_(FACING));
        assertFalse(fixed.m_61143_(WATERLOGGED));
        assertSame(fixed, granite.rotate(fixed, level, POS, Rotation.CLOCKWISE_90));
    }

    @Test
    void waterIsPlacedIntoAndPickedUpFromWaterloggableBlocksOnly() {
        Level level = new Level(false);
        DefaultBlock marble = (DefaultBlock) registered("blockscreate:marble");
        DefaultBlock granite = (DefaultBlock) registered("blockscreate:granite");
        level.m_7731_(POS, marble.m_49966_(), 3);

        // The first insert succeeds and sets WATERLOGGED; a second into the waterlogged state is
        // refused.
        assertTrue(marble.m_7361_(level, POS, marble.m_49966_(), Fluids.f_76193_.m_76068_(false)));
        assertTrue(level.getBlockState(POS).m_61143_(WATERLOGGED));
        assertFalse(marble.m_7361_(level, POS, level.getBlockState(POS), Fluids.f_76193_.m_76068_(false)));
        // Pickup returns a stack of Items.f_42447_ and clears the flag; with no fluid left, it
        // returns an AIR stack.
        assertSame(Items.f_42447_, marble.m_142598_(level, POS, level.getBlockState(POS)).m_41720_());
        assertFalse(level.getBlockState(POS).m_61143_(WATERLOGGED));
        assertSame(Items.AIR, marble.m_142598_(level, POS, level.getBlockState(POS)).m_41720_());

        // granite has no water_loggeable setting, so it neither accepts nor takes the fluid.
        assertFalse(granite.m_6044_(level, POS, granite.m_49966_(), Fluids.f_76193_));
        assertFalse(granite.m_7361_(level, POS, granite.m_49966_(), Fluids.f_76193_.m_76068_(false)));
    }

    @Test
    void lightShadeAndConnectedSidesComeFromTheSettings() {
        Block marble = registered("blockscreate:marble");
        Block granite = registered("blockscreate:granite");
        BlockState state = marble.m_49966_();
        Level level = new Level(false);

        // 7 comes from light_emission; granite sets none and gives 0.
        assertEquals(7, state.getLightEmission());
        assertEquals(0, granite.m_49966_().getLightEmission());
        // 3 comes from opacity_light.
        assertEquals(3, marble.m_7753_(state, level, POS));
        assertEquals(1f, marble.m_7749_(state, level, POS));
        // With connected_sides, marble reports true only against another marble; granite, without
        // the setting, reports false even against itself.
        assertTrue(marble.m_6104_(state, marble.m_49966_(), Direction.UP));
        assertFalse(marble.m_6104_(state, granite.m_49966_(), Direction.UP));
        assertFalse(granite.m_6104_(granite.m_49966_(), granite.m_49966_(), Direction.UP));
    }

    private static List<AABB> shape(Block block, Direction facing) {
        // The state is set to the facing under test, and m_5940_'s shape is split into its boxes.
        return block.m_5940_(block.m_49966_().m_61124_(FACING, facing), new Level(false), POS, CollisionContext.empty()).m_83299_();
    }

    private static AABB box(double... sixteenths) {
        // Takes coordinates in sixteenths and scales them to block units: 8 becomes 0.5.
        return new AABB(sixteenths[0] / 16, sixteenths[1] / 16, sixteenths[2] / 16, sixteenths[3] / 16, sixteenths[4] / 16, sixteenths[5] / 16);
    }
}

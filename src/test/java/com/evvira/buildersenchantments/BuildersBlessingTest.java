/*
 * Checks Builder's Blessing on a blaze rod: a right click on the floor's centre copies the 3x3
 * stone floor one layer up and takes each placed block out of the player's inventory. Before each
 * test, floor lays the stone, puts the blessed rod in slot 0 and advances ten ticks. click fires a
 * PlayerInteractEvent on the block at (0, y, 0) with the UP face. stone sums the stone left over
 * every inventory slot, so stacks split across slots count together.
 */
package com.evvira.buildersenchantments;

import java.util.Set;

import org.bukkit.block.BlockFace;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_BUILDERS_BLESSING;
import static org.bukkit.Material.BLAZE_ROD;
import static org.bukkit.Material.OBSIDIAN;
import static org.bukkit.Material.STICK;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildersBlessingTest extends PluginTest {
    /** A 3x3 stone floor at y 0, a blessed blaze rod in hand, past the first 10 ticks. */
    @BeforeEach
    void floor() {
        fill(STONE, box(-1, 0, -1, 1, 0, 1));
        hold(BLAZE_ROD, KEY_BUILDERS_BLESSING, 1);
        // The first click of each test thus comes ten ticks in, the same gap the last test expects
        // between two placing clicks.
        server.advanceTicks(10);
    }

    void click(Action action, int y) {
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, world.getBlockAt(0, y, 0), BlockFace.UP));
    }

    int stone() {
        return player.getInventory().all(STONE).values().stream().mapToInt(ItemStack::getAmount).sum();
    }

    @Test
    void placesTheFloorOnTopOfItselfPaidFromTheInventory() {
        player.getInventory().setItem(1, new ItemStack(STONE, 64));
        click(Action.RIGHT_CLICK_BLOCK, 0);
        assertEquals(box(-1, 0, -1, 1, 1, 1), of(STONE));
        // All nine spots above the floor are filled, so 64 - 9 = 55 stone remain.
        assertEquals(55, stone());
    }

    @Test
    void keepsWhatAlreadyStandsOnTheFloorAndChargesOnlyForTheEmptySpots() {
        player.getInventory().setItem(1, new ItemStack(STONE, 64));
        world.getBlockAt(1, 1, 0).setType(OBSIDIAN);
        click(Action.RIGHT_CLICK_BLOCK, 0);
        assertEquals(Set.of(world.getBlockAt(1, 1, 0)), of(OBSIDIAN));
        // The obsidian stays in place and only the other 8 spots take stone: 64 - 8 = 56.
        assertEquals(56, stone());
    }

    @Test
    void placesOnlyWhatTheInventoryHoldsNearestFirst() {
        // Only 2 + 1 = 3 stone are held, split over two slots, which is fewer than the nine spots.
        player.getInventory().setItem(1, new ItemStack(STONE, 2));
        player.getInventory().setItem(2, new ItemStack(STONE, 1));
        click(Action.RIGHT_CLICK_BLOCK, 0);
        var placed = of(STONE);
        placed.removeAll(box(-1, 0, -1, 1, 0, 1));
        assertEquals(3, placed.size());
        assertTrue(placed.contains(world.getBlockAt(0, 1, 0)));
        // Every placed block lies on the cross through the centre and none on a corner spot, which
        // is farther from the centre; with three stone this is the centre plus two of its four
        // side neighbours.
        assertTrue(placed.stream().allMatch(block -> block.x() == 0 || block.z() == 0));
        assertEquals(0, stone());
    }

    @Test
    void sneakingOnlyMarksThePlacesWithParticles() {
        player.getInventory().setItem(1, new ItemStack(STONE, 64));
        player.setSneaking(true);
        click(Action.RIGHT_CLICK_BLOCK, 0);
        // Set.copyOf drops repeated particles, so this counts nine distinct marks, one per spot,
        // while the floor and the 64 stone stay as they were.
        assertEquals(9, Set.copyOf(player.getParticles()).size());
        assertEquals(box(-1, 0, -1, 1, 0, 1), of(STONE));
        assertEquals(64, stone());
    }

    @Test
    void ignoresAClickWithinTenTicksALeftClickACancelledClickAndAnotherTool() {
        player.getInventory().setItem(1, new ItemStack(STONE, 64));
        click(Action.RIGHT_CLICK_BLOCK, 0);
        server.advanceTicks(9);
        // This comes 9 ticks after the placing click, so it is ignored and no layer appears at y
        // 2.
        click(Action.RIGHT_CLICK_BLOCK, 1);
        server.advanceTicks(10);
        // Ten more ticks have passed, so each of the next three clicks is refused for its own
        // reason: a left click, a cancelled event, and a stick replacing the rod in slot 0.
        click(Action.LEFT_CLICK_BLOCK, 1);
        var cancelled = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 1, 0), BlockFace.UP);
        cancelled.setCancelled(true);
        server.getPluginManager().callEvent(cancelled);
        player.getInventory().setItem(0, new ItemStack(STICK));
        click(Action.RIGHT_CLICK_BLOCK, 1);
        // Only the first click took effect: the floor plus one layer, paid with 9 stone.
        assertEquals(box(-1, 0, -1, 1, 1, 1), of(STONE));
        assertEquals(55, stone());
    }
}

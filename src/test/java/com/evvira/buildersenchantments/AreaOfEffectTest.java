/*
 * Checks how Area of Effect widens one broken block into a square across the face being dug, and
 * which blocks in that square it leaves. Each test lays stone with the PluginTest helpers, holds
 * an enchanted pickaxe, aims the eye, breaks one block and compares the set of AIR blocks with an
 * expected box.
 */
package com.evvira.buildersenchantments;

import java.util.Set;

import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.DIAMOND_PICKAXE;
import static org.bukkit.Material.DIRT;
import static org.bukkit.Material.OBSIDIAN;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AreaOfEffectTest extends PluginTest {
    @Test
    void levelOneOnAFloorBreaksTheThreeByThreeSquare() {
        digFloor(1);
        player.breakBlock(world.getBlockAt(0, 0, 0));
        // From straight above, level 1 clears x and z from -1 to 1 at y 0, nine blocks, and leaves
        // the outer ring of the 5x5 floor.
        assertEquals(box(-1, 0, -1, 1, 0, 1), of(AIR));
    }

    @Test
    void levelTwoOnAWallBreaksTheSquareLiftedByOne() {
        fill(STONE, box(-3, -3, 0, 3, 5, 0));
        hold(DIAMOND_PICKAXE, KEY_AREA_OF_EFFECT, 2);
        look(0.5, 0.5, 3.5, new Vector(0, 0, -1));
        player.breakBlock(world.getBlockAt(0, 0, 0));
        // Level 2 gives a 5x5 square, but on the wall it runs from y -1 to 3, so its centre is at
        // y 1, one above the dug block.
        assertEquals(box(-2, -1, 0, 2, 3, 0), of(AIR));
    }

    @Test
    void keepsBlocksTooHardOrOfAnotherTool() {
        digFloor(1);
        world.getBlockAt(1, 0, 0).setType(OBSIDIAN);
        world.getBlockAt(-1, 0, 1).setType(DIRT);
        player.breakBlock(world.getBlockAt(0, 0, 0));
        assertEquals(Set.of(world.getBlockAt(1, 0, 0)), of(OBSIDIAN));
        assertEquals(Set.of(world.getBlockAt(-1, 0, 1)), of(DIRT));
        // Nine blocks in the square, minus the obsidian and the dirt, leaves 7 turned to air.
        assertEquals(7, of(AIR).size());
    }

    @Test
    void breaksOnlyTheDugBlockWhileSneakingOrWithoutTheEnchantment() {
        digFloor(1);
        player.setSneaking(true);
        player.breakBlock(world.getBlockAt(0, 0, 0));
        assertEquals(Set.of(world.getBlockAt(0, 0, 0)), of(AIR));

        player.setSneaking(false);
        // With level 0, hold puts a plain pickaxe with no enchantment in the hand.
        hold(DIAMOND_PICKAXE, KEY_AREA_OF_EFFECT, 0);
        player.breakBlock(world.getBlockAt(0, 0, 1));
        assertEquals(Set.of(world.getBlockAt(0, 0, 0), world.getBlockAt(0, 0, 1)), of(AIR));
    }

    @Test
    void breaksNothingWhenAnotherPluginCancelledTheBreak() {
        digFloor(1);
        // The event is fired by hand rather than through breakBlock, so even the dug block stays
        // stone and any AIR could only come from the plugin.
        var event = new BlockBreakEvent(world.getBlockAt(0, 0, 0), player);
        event.setCancelled(true);
        server.getPluginManager().callEvent(event);
        assertEquals(Set.of(), of(AIR));
    }
}

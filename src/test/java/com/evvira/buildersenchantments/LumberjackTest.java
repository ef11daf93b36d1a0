/*
 * Checks Lumberjack on a diamond axe. Breaking one log of a five-log trunk on grass takes every
 * log, including one that touches the trunk only at a corner. A three-log trunk on grass and a
 * five-log trunk on stone lose just the dug log.
 */
package com.evvira.buildersenchantments;

import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_LUMBERJACK;
import static org.bukkit.Material.DIAMOND_AXE;
import static org.bukkit.Material.GRASS_BLOCK;
import static org.bukkit.Material.OAK_LOG;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LumberjackTest extends PluginTest {
    @Test
    void fellsATrunkOfFiveOnGrassWithItsDiagonalBranch() {
        world.getBlockAt(0, 0, 0).setType(GRASS_BLOCK);
        fill(OAK_LOG, box(0, 1, 0, 0, 5, 0));
        // (1, 6, 1) differs from the top log (0, 5, 0) by one in each of x, y and z, so it meets
        // the trunk only at a corner.
        world.getBlockAt(1, 6, 1).setType(OAK_LOG);
        hold(DIAMOND_AXE, KEY_LUMBERJACK, 1);
        player.breakBlock(world.getBlockAt(0, 2, 0));
        assertTrue(of(OAK_LOG).isEmpty());
    }

    @Test
    void leavesATrunkOfThreeOrOneOnStone() {
        world.getBlockAt(0, 0, 0).setType(GRASS_BLOCK);
        fill(OAK_LOG, box(0, 1, 0, 0, 3, 0));
        world.getBlockAt(5, 0, 0).setType(STONE);
        fill(OAK_LOG, box(5, 1, 0, 5, 5, 0));
        hold(DIAMOND_AXE, KEY_LUMBERJACK, 1);
        player.breakBlock(world.getBlockAt(0, 1, 0));
        player.breakBlock(world.getBlockAt(5, 1, 0));
        var kept = box(0, 2, 0, 0, 3, 0);
        kept.addAll(box(5, 2, 0, 5, 5, 0));
        // Only the two dug logs broke, leaving 2 logs at x 0 and 4 at x 5.
        assertEquals(kept, of(OAK_LOG));
    }
}

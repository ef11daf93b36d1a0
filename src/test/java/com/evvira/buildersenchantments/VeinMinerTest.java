/*
 * Checks Vein Miner on a diamond pickaxe. vein lays iron and deepslate iron ore along the bent
 * path (0, 0, 0), (1, 0, 0), (2, 0, 0), (2, 1, 0), puts coal ore above the start, and returns the
 * four iron blocks the tests expect to break.
 */
package com.evvira.buildersenchantments;

import java.util.Set;

import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_VEIN_MINER;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.COAL_ORE;
import static org.bukkit.Material.DEEPSLATE_IRON_ORE;
import static org.bukkit.Material.DIAMOND_PICKAXE;
import static org.bukkit.Material.IRON_ORE;
import static org.junit.jupiter.api.Assertions.assertEquals;

class VeinMinerTest extends PluginTest {
    /** Iron and deepslate iron ore in a bent line from (0, 0, 0), with coal ore touching its start. */
    Set<Block> vein() {
        fill(IRON_ORE, Set.of(world.getBlockAt(0, 0, 0), world.getBlockAt(2, 0, 0)));
        fill(DEEPSLATE_IRON_ORE, Set.of(world.getBlockAt(1, 0, 0), world.getBlockAt(2, 1, 0)));
        world.getBlockAt(0, 1, 0).setType(COAL_ORE);
        return Set.of(world.getBlockAt(0, 0, 0), world.getBlockAt(1, 0, 0), world.getBlockAt(2, 0, 0), world.getBlockAt(2, 1, 0));
    }

    @Test
    void breaksTheWholeVeinOfOneFamily() {
        var vein = vein();
        hold(DIAMOND_PICKAXE, KEY_VEIN_MINER, 2);
        player.breakBlock(world.getBlockAt(0, 0, 0));
        // At level 2 both kinds of iron ore break as one vein, all four blocks, while the coal ore
        // touching the dug block stays.
        assertEquals(vein, of(AIR));
        assertEquals(Set.of(world.getBlockAt(0, 1, 0)), of(COAL_ORE));
    }

    @Test
    void levelOneBreaksOnlyTheOreTouchingTheDugBlock() {
        vein();
        hold(DIAMOND_PICKAXE, KEY_VEIN_MINER, 1);
        player.breakBlock(world.getBlockAt(0, 0, 0));
        // At level 1 only (1, 0, 0), the iron touching the dug block, breaks with it; (2, 0, 0) is
        // two steps away and stays, and the coal stays too.
        assertEquals(Set.of(world.getBlockAt(0, 0, 0), world.getBlockAt(1, 0, 0)), of(AIR));
    }
}

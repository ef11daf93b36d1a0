/*
 * Checks that with the Jobs plugin enabled, each block the enchantments break or place is credited
 * once to a player who joined Jobs, and that a player who never joined gets no record. The
 * instance initializer runs when the test object is built, after PluginTest's field initializers
 * and before its @BeforeEach load, so Jobs is already enabled when the plugin loads.
 */
package com.evvira.buildersenchantments;

import com.gamingmesh.jobs.Jobs;
import com.gamingmesh.jobs.container.ActionType;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_BUILDERS_BLESSING;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.BLAZE_ROD;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JobsTest extends PluginTest {
    {
        server.getPluginManager().enablePlugin("Jobs");
    }

    @Test
    void creditsWhatThePluginBreaksAndPlacesToAPlayerWhoJoined() {
        var jobsPlayer = Jobs.getPlayerManager().join(player.getUniqueId());
        // Unlike LoadTest, which leaves Jobs disabled, the plugin now has a hook.
        assertTrue(plugin.getJobsHook().isPresent());
        digFloor(1);
        // The level-1 pickaxe is kept before hold puts the rod in slot 0, so the stranger can dig
        // with the same tool.
        var pickaxe = player.getInventory().getItemInMainHand();
        player.breakBlock(world.getBlockAt(0, 0, 0));

        hold(BLAZE_ROD, KEY_BUILDERS_BLESSING, 1);
        player.getInventory().setItem(1, new ItemStack(STONE, 64));
        server.advanceTicks(10);
        // The 3x3 around (2, 0, 0) spans x 1 to 3, but x 1 was just broken and x 3 was never set,
        // so only the three stone blocks at x 2 get a copy above them.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(2, 0, 0), BlockFace.UP));

        // Credits are grouped by action type into sets of locations, so a block credited twice
        // would show up only in the count checked at the end.
        var credited = jobsPlayer.actions().stream().collect(Collectors.groupingBy(Map.Entry::getKey,
                Collectors.mapping(Map.Entry::getValue, Collectors.toSet())));
        assertEquals(box(-1, 0, -1, 1, 0, 1).stream().map(Block::getLocation).collect(Collectors.toSet()), credited.get(ActionType.BREAK));
        assertEquals(box(2, 1, -1, 2, 1, 1).stream().map(Block::getLocation).collect(Collectors.toSet()), credited.get(ActionType.PLACE));

        var stranger = new Player(server);
        stranger.getInventory().setItem(0, pickaxe);
        stranger.setEyeLocation(new Location(world, -1.5, 2.5, 0.5));
        stranger.setDirection(new Vector(0, -1, 0));
        // The stranger's square spans x -3 to -1, and the only stone left in it is the column at x
        // -2, so the air now runs from x -2 to 1.
        stranger.breakBlock(world.getBlockAt(-2, 0, 0));
        assertEquals(box(-2, 0, -1, 1, 0, 1), of(AIR));
        assertNull(Jobs.getPlayerManager().getJobsPlayer(stranger.getUniqueId()));
        // 9 breaks plus 3 placements make 12; the stranger's break adds nothing.
        assertEquals(12, jobsPlayer.actions().size());
    }
}

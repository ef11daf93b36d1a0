/*
 * Checks that dig progress on the centre of a level-1 floor is shown on all nine blocks of its 3x3
 * square and drops back to 0 when the dig is aborted. square builds the expected map from each
 * block's location in that square to one progress value, and the test compares it with the damage
 * the player sees.
 */
package com.evvira.buildersenchantments;

import io.papermc.paper.event.block.BlockBreakProgressUpdateEvent;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockDamageAbortEvent;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CrackProgressTest extends PluginTest {
    Map<Location, Float> square(float progress) {
        return box(-1, 0, -1, 1, 0, 1).stream().collect(Collectors.toMap(Block::getLocation, $ -> progress));
    }

    @Test
    void showsProgressOnEveryBlockOfTheSquareAndResetsItOnAbort() {
        digFloor(1);
        var dug = world.getBlockAt(0, 0, 0);
        server.getPluginManager().callEvent(new BlockBreakProgressUpdateEvent(dug, 0.5F, player));
        assertEquals(square(0.5F), player.getBlockDamage());
        server.getPluginManager().callEvent(new BlockDamageAbortEvent(player, dug));
        assertEquals(square(0F), player.getBlockDamage());
    }
}

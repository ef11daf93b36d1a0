package com.evvira.buildersenchantments;

import io.papermc.paper.event.block.BlockBreakProgressUpdateEvent;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockDamageAbortEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT;
import static org.bukkit.Material.DIAMOND_PICKAXE;
import static org.bukkit.Material.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;

class CrackProgressTest extends PluginTest {
    Map<Location, Float> square(float progress) {
        return box(-1, 0, -1, 1, 0, 1).stream().collect(Collectors.toMap(Block::getLocation, $ -> progress));
    }

    @Test
    void showsProgressOnEveryBlockOfTheSquareAndResetsItOnAbort() {
        fill(STONE, box(-2, 0, -2, 2, 0, 2));
        hold(DIAMOND_PICKAXE, KEY_AREA_OF_EFFECT, 1);
        look(0.5, 2.5, 0.5, new Vector(0, -1, 0));
        var dug = world.getBlockAt(0, 0, 0);
        server.getPluginManager().callEvent(new BlockBreakProgressUpdateEvent(dug, 0.5F, player));
        assertEquals(square(0.5F), player.getBlockDamage());
        server.getPluginManager().callEvent(new BlockDamageAbortEvent(player, dug));
        assertEquals(square(0F), player.getBlockDamage());
    }
}

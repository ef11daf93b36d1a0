package com.evvira.buildersenchantments;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plugin through the stand-in server from paper-plugin.yml, as the example does, beside an empty world and
 * one player.
 */
abstract class PluginTest {
    final Server server = new Server();
    final World  world  = new World();
    final Player player = new Player(server);
    BuildersEnchantments plugin;

    @BeforeEach
    void load() throws Exception {
        plugin = (BuildersEnchantments) server.load();
    }

    /** Puts the tool, with the enchantment at that level unless the level is 0, into the main hand. */
    void hold(Material type, NamespacedKey enchantment, int level) {
        var tool = new ItemStack(type);
        if (level > 0) tool.addEnchantment(Registry.ENCHANTMENT.get(enchantment), level);
        player.getInventory().setItem(0, tool);
    }

    /** A 5x5 stone floor at y 0, dug in its middle from above. */
    void digFloor(int level) {
        fill(Material.STONE, box(-2, 0, -2, 2, 0, 2));
        hold(Material.DIAMOND_PICKAXE, BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT, level);
        look(0.5, 2.5, 0.5, new Vector(0, -1, 0));
    }

    void look(double x, double y, double z, Vector direction) {
        player.setEyeLocation(new Location(world, x, y, z));
        player.setDirection(direction);
    }

    Set<Block> box(int x1, int y1, int z1, int x2, int y2, int z2) {
        var blocks = new HashSet<Block>();
        for (var x = x1; x <= x2; x++)
            for (var y = y1; y <= y2; y++)
                for (var z = z1; z <= z2; z++) blocks.add(world.getBlockAt(x, y, z));
        return blocks;
    }

    Set<Block> fill(Material type, Set<Block> blocks) {
        blocks.forEach(block -> block.setType(type));
        return blocks;
    }

    /** The blocks set to that type, AIR for the broken ones. */
    Set<Block> of(Material type) {
        return world.types.entrySet().stream().filter(e -> e.getValue() == type).map(Map.Entry::getKey).collect(Collectors.toSet());
    }
}

/*
 * Prints its results instead of asserting them, so the output is read by eye. It follows the same
 * steps as the tests: load the plugin, build blocks, hold an enchanted tool, aim the eye, break
 * one block.
 */
package com.evvira.buildersenchantments;

import io.papermc.paper.registry.keys.tags.EnchantmentTagKeys;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Registry;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Loads the plugin through the stand-in server from paper-plugin.yml, prints what it registered, then has one player
 * dig one block of a stone wall with an Area of Effect pickaxe and prints what broke.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        var server = new Server();
        server.load();
        for (var enchantment : Registry.ENCHANTMENT.entries.values())
            System.out.printf("enchantment %s: max level %d, weight %d%n", enchantment.key().asString(), enchantment.maxLevel(), enchantment.weight());
        System.out.println("minecraft:in_enchanting_table: " + Registry.ENCHANTMENT.getTagValues(EnchantmentTagKeys.IN_ENCHANTING_TABLE)
                .stream().map(enchantment -> enchantment.key().asString()).sorted().toList());

        var world = new World();
        // A wall 7 wide and 5 high in the plane z = 0, 35 blocks, with the dug block (0, 2, 0) in
        // its middle column and middle row.
        for (var x = -3; x <= 3; x++)
            for (var y = 0; y <= 4; y++) world.getBlockAt(x, y, 0).setType(Material.STONE);
        var pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        pickaxe.addEnchantment(Registry.ENCHANTMENT.get(BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT), 1);
        var player = new Player(server);
        player.getInventory().setItem(0, pickaxe);
        // The eye is three blocks in front of the wall at the height of the dug block's centre and
        // looks along -z, so the face being dug is the wall's front.
        player.setEyeLocation(new Location(world, 0.5, 2.5, 3.5));
        player.setDirection(new Vector(0, 0, -1));
        player.breakBlock(world.getBlockAt(0, 2, 0));
        System.out.println("dug (0, 2, 0) of a stone wall with Area of Effect I; broke:");
        // The wall was all stone, so the AIR entries are exactly the blocks the dig broke.
        world.types.forEach((block, type) -> {
            if (type == Material.AIR) System.out.printf("  (%d, %d, %d)%n", block.x(), block.y(), block.z());
        });
    }
}

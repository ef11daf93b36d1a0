// Stand-in for Bukkit's Enchantment: what an enchantment registry entry's builder set.
package org.bukkit.enchantments;

import io.papermc.paper.registry.data.EnchantmentRegistryEntry.EnchantmentCost;
import io.papermc.paper.registry.set.RegistryKeySet;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.key.Keyed;
import net.kyori.adventure.text.Component;

import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;

/**
 * Holds no exclusive set or primary items, which Paper's enchantment entries also carry.
 */
public record Enchantment(Key key, Component description, RegistryKeySet<ItemType> supportedItems, int anvilCost,
                          int maxLevel, int weight, EnchantmentCost minimumCost, EnchantmentCost maximumCost,
                          EquipmentSlotGroup activeSlots) implements Keyed {
}

// Stand-in for Paper's RegistryKey: names a registry.
package io.papermc.paper.registry;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemType;

public record RegistryKey<T>(String name) {
    /**
     * Paper defines many more registry keys.
     */
    public static final RegistryKey<ItemType>    ITEM        = new RegistryKey<>("item");
    public static final RegistryKey<Enchantment> ENCHANTMENT = new RegistryKey<>("enchantment");
}

// Stand-in for Paper's EnchantmentRegistryEntry: the builder that a compose handler fills in.
package io.papermc.paper.registry.data;

import io.papermc.paper.registry.set.RegistryKeySet;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.text.Component;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;

public interface EnchantmentRegistryEntry {
    record EnchantmentCost(int baseCost, int additionalPerLevelCost) {
        public static EnchantmentCost of(int baseCost, int additionalPerLevelCost) {
            return new EnchantmentCost(baseCost, additionalPerLevelCost);
        }
    }

    @Setter
    @Accessors(fluent = true, chain = true)
    final class Builder {
        private Component                description;
        private RegistryKeySet<ItemType> supportedItems;
        private int                      anvilCost, maxLevel, weight;
        private EnchantmentCost          minimumCost, maximumCost;
        private EquipmentSlotGroup       activeSlots;

        /**
         * Paper's builder has no build method; there the server creates the enchantment itself.
         */
        public Enchantment build(Key key) {
            return new Enchantment(key, description, supportedItems, anvilCost, maxLevel, weight, minimumCost, maximumCost, activeSlots);
        }
    }
}

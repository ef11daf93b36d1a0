// Stand-in for Paper's EnchantmentTagKeys: keys of enchantment tags.
package io.papermc.paper.registry.keys.tags;

import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.tag.TagKey;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

public final class EnchantmentTagKeys {
    /**
     * Paper's class declares many more tag keys.
     */
    public static final TagKey<Enchantment> IN_ENCHANTING_TABLE = TagKey.create(RegistryKey.ENCHANTMENT, NamespacedKey.minecraft("in_enchanting_table"));
}

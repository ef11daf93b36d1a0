// Stand-in for Bukkit's ItemStack: a type, an amount and the enchantments that the registry allows on it.
package org.bukkit.inventory;

import io.papermc.paper.datacomponent.DataComponentType;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.jspecify.annotations.Nullable;

/**
 * Has no equals of its own, so stacks compare by identity, unlike Bukkit's.
 */
@Getter
@AllArgsConstructor
public final class ItemStack {
    private final Material type;
    @Setter private int amount;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public static ItemStack empty() {
        return new ItemStack(Material.AIR, 0);
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Rejects only levels above the maximum, where Bukkit's addEnchantment also rejects levels
        // below the start level.
        if (level > enchantment.maxLevel()) throw new IllegalArgumentException("level " + level + " above " + enchantment.maxLevel());
        if (!enchantment.supportedItems().values().contains(TypedKey.create(RegistryKey.ITEM, type.key())))
            throw new IllegalArgumentException(enchantment.key().asString() + " does not go on " + type);
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public <T> @Nullable T getData(DataComponentType<T> type) {
        return type.of().apply(this.type);
    }
}

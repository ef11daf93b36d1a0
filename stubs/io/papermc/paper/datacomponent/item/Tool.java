// Stand-in for Paper's tool component: a pickaxe, shovel or axe is correct for drops on the blocks its kind mines.
package io.papermc.paper.datacomponent.item;

import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.set.RegistryKeySet;

import java.util.Arrays;
import java.util.List;

import net.kyori.adventure.util.TriState;

import org.bukkit.Material;
import org.bukkit.inventory.ItemType;
import org.jspecify.annotations.Nullable;

public record Tool(List<Rule> rules) {
    public record Rule(RegistryKeySet<ItemType> blocks, TriState correctForDrops) {
    }

    public static @Nullable Tool of(Material item) {
        var kind = item.toolKind();
        if (kind == null) return null;
        var blocks = Arrays.stream(Material.values())
                .filter(block -> kind.equals(block.getMinedBy()))
                .map(block -> TypedKey.<ItemType>create(RegistryKey.ITEM, block.key()))
                .toList();
        return new Tool(List.of(new Rule(new RegistryKeySet<>(blocks), TriState.TRUE)));
    }
}

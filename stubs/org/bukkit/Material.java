// Stand-in for Bukkit's Material: the blocks and items the plugin uses, with vanilla hardness and the tool kind that mines each block.
package org.bukkit;

import java.util.Locale;
import java.util.Set;

import lombok.Getter;

import org.bukkit.inventory.ItemType;
import org.jspecify.annotations.Nullable;

@Getter
public enum Material implements ItemType {
    AIR(0, null),
    STONE(1.5, "pickaxe"),
    OBSIDIAN(50, "pickaxe"),
    DIRT(0.5, "shovel"),
    GRASS_BLOCK(0.6, "shovel"),
    PODZOL(0.5, "shovel"),
    OAK_LOG(2, "axe"),
    COPPER_ORE(3, "pickaxe"),
    DEEPSLATE_COPPER_ORE(4.5, "pickaxe"),
    IRON_ORE(3, "pickaxe"),
    DEEPSLATE_IRON_ORE(4.5, "pickaxe"),
    GOLD_ORE(3, "pickaxe"),
    DEEPSLATE_GOLD_ORE(4.5, "pickaxe"),
    NETHER_GOLD_ORE(3, "pickaxe"),
    COAL_ORE(3, "pickaxe"),
    DEEPSLATE_COAL_ORE(4.5, "pickaxe"),
    LAPIS_ORE(3, "pickaxe"),
    DEEPSLATE_LAPIS_ORE(4.5, "pickaxe"),
    REDSTONE_ORE(3, "pickaxe"),
    DEEPSLATE_REDSTONE_ORE(4.5, "pickaxe"),
    DIAMOND_ORE(3, "pickaxe"),
    DEEPSLATE_DIAMOND_ORE(4.5, "pickaxe"),
    EMERALD_ORE(3, "pickaxe"),
    DEEPSLATE_EMERALD_ORE(4.5, "pickaxe"),
    NETHER_QUARTZ_ORE(3, "pickaxe"),
    ANCIENT_DEBRIS(30, "pickaxe"),
    BLAZE_ROD(0, null),
    STICK(0, null),
    DIAMOND_PICKAXE(0, null),
    DIAMOND_SHOVEL(0, null),
    DIAMOND_AXE(0, null);

    private static final Set<String> TOOL_KINDS = Set.of("pickaxe", "shovel", "axe");

    private final double hardness;
    /** The tool kind that mines this block, or null. */
    private final @Nullable String minedBy;

    Material(double hardness, @Nullable String minedBy) {
        this.hardness = hardness;
        this.minedBy  = minedBy;
    }

    @Override
    public NamespacedKey key() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }

    public ItemType asItemType() {
        return this;
    }

    /** The tool kind this item is, read off its name ("DIAMOND_PICKAXE" is a "pickaxe"), or null. */
    public @Nullable String toolKind() {
        var kind = name().substring(name().lastIndexOf('_') + 1).toLowerCase(Locale.ROOT);
        return TOOL_KINDS.contains(kind) ? kind : null;
    }
}

/*
 * Breaks ore connected to a broken ore block through shared faces. dispatch matches the origin's
 * material to an OreType group, then runs a breadth-first search whose number of rounds is the
 * square of the enchantment level, passing each matching block it reaches to the action. adjacent
 * supplies the six face neighbours, and OreType groups stone, deepslate and nether variants so a
 * vein mixing them counts as one.
 */
package com.evvira.buildersenchantments.enchantment;

import com.evvira.buildersenchantments.BuildersEnchantments;
import com.evvira.buildersenchantments.model.CustomBlockBreakDispatch;
import com.evvira.buildersenchantments.model.TargetBlock;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;

@Data
@EqualsAndHashCode(callSuper = true)
public final class VeinMiner extends CustomBlockBreakDispatch {
    private final Enchantment enchantment;

    public VeinMiner(BuildersEnchantments plugin, Enchantment enchantment) {
        super(plugin);
        this.enchantment = enchantment;
    }

    @Override
    protected void dispatch(@Nullable Player player, Block origin, ItemStack tool, Consumer<TargetBlock> action) {
        if (player == null) return;
        if (player.isSneaking()) return;
        var type = origin.getType();
        var oreType = OreType.find(type).orElse(null);
        if (oreType == null) return;
        var level = tool.getEnchantmentLevel(enchantment);
        if (level == 0) return;
        var        blocks    = List.of(origin);
        var        locations = new HashSet<Location>();
        // Rounds of expansion: level 1 checks only the six blocks around the origin, level 3 runs
        // 9 rounds and can reach ore up to 9 steps away; powExact throws rather than wrapping on
        // overflow.
        var        iterations = Math.powExact(level, 2);
        // Each round replaces blocks with the ore found in it, so only the newest frontier
        // expands. A position enters locations before the ore test, so non-ore positions are also
        // tested only once; the origin's position is not added beforehand.
        do blocks = blocks
                .stream()
                .map(Block::getLocation)
                .flatMap(VeinMiner::adjacent)
                .filter(block -> locations.add(block.getLocation()))
                .filter(block -> oreType.test(block.getType()))
                .peek(block -> action.accept(new TargetBlock(player, block)))
                .toList();
        while (--iterations > 0);
    }

    private static Stream<Block> adjacent(Location origin) {
        return Stream
                .of(
                        origin.clone().add(1, 0, 0),
                        origin.clone().add(-1, 0, 0),
                        origin.clone().add(0, 1, 0),
                        origin.clone().add(0, -1, 0),
                        origin.clone().add(0, 0, 1),
                        origin.clone().add(0, 0, -1)
                ).map(Location::getBlock);
    }

    private enum OreType implements Predicate<Material> {
        COPPER(Material.COPPER_ORE, Material.DEEPSLATE_COPPER_ORE),
        IRON(Material.IRON_ORE, Material.DEEPSLATE_IRON_ORE),
        GOLD(Material.GOLD_ORE, Material.DEEPSLATE_GOLD_ORE, Material.NETHER_GOLD_ORE),
        COAL(Material.COAL_ORE, Material.DEEPSLATE_COAL_ORE),
        LAPIS(Material.LAPIS_ORE, Material.DEEPSLATE_LAPIS_ORE),
        REDSTONE(Material.REDSTONE_ORE, Material.DEEPSLATE_REDSTONE_ORE),
        DIAMOND(Material.DIAMOND_ORE, Material.DEEPSLATE_DIAMOND_ORE),
        EMERALD(Material.EMERALD_ORE, Material.DEEPSLATE_EMERALD_ORE),
        QUARTZ(Material.NETHER_QUARTZ_ORE),
        NETHERITE(Material.ANCIENT_DEBRIS),
        ;

        public final Collection<Material> blockTypes;

        OreType(Material... blockTypes) {
            this.blockTypes = Arrays.asList(blockTypes);
        }

        @Override
        public boolean test(Material material) {
            return this.blockTypes.contains(material);
        }

        static Optional<OreType> find(Material block) {
            // No material appears in two groups, so at most one group matches and findAny's choice
            // does not matter.
            return Arrays.stream(values()).filter(type -> type.test(block)).findAny();
        }
    }
}

/*
 * Fells a whole tree of one log type when one of its logs is broken. dispatch looks for dirt,
 * grass block or podzol up to three blocks below the broken block and treats the block just above
 * it as the trunk base, which must be a log with three more of the same type stacked on it. It
 * then floods outward through all 26 neighbours until no new log of that type appears, and hands
 * each collected block to the action.
 */
package com.evvira.buildersenchantments.enchantment;

import com.evvira.buildersenchantments.BuildersEnchantments;
import com.evvira.buildersenchantments.model.CustomBlockBreakDispatch;
import com.evvira.buildersenchantments.model.TargetBlock;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.IntStream;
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
public final class Lumberjack extends CustomBlockBreakDispatch {
    public static final Set<Material> BELOW       = Set.of(Material.DIRT, Material.GRASS_BLOCK, Material.PODZOL);
    public static final int           MINIMUM_STEM = 3;

    private final Enchantment enchantment;

    public Lumberjack(BuildersEnchantments plugin, Enchantment enchantment) {
        super(plugin);
        this.enchantment = enchantment;
    }

    @Override
    protected void dispatch(@Nullable Player player, Block origin, ItemStack tool, Consumer<TargetBlock> action) {
        if (player == null) return;
        if (player.isSneaking()) return;
        var eventLocation = origin.getLocation();
        // Scanning starts at the broken block itself, so breaking a log two above dirt finds the
        // dirt at x = 2 and moves origin to the log resting on it.
        var base = IntStream.rangeClosed(0, 3)
                .mapToObj(x -> eventLocation.clone().add(0, -x, 0))
                .map(Location::getBlock)
                .filter(block -> BELOW.contains(block.getType()))
                .findFirst();
        if (base.isEmpty()) return;
        origin = base.get().getLocation().add(0, 1, 0).getBlock();
        var type = origin.getType();
        if (!type.key().asString().endsWith("_log")) return;
        if (tool.getEnchantmentLevel(enchantment) == 0) return;
        var stem = new HashSet<Block>();
        // Checks the three blocks above the base, top down; the base itself joins the stem only if
        // the flood fill reaches it.
        for (var i = MINIMUM_STEM; i > 0; i--) {
            var inspect = origin.getLocation().clone().add(0, i, 0).getBlock();
            if (inspect.getType() != type) return;
            stem.add(inspect);
        }
        var      amount  = -1L;
        Set<Block> inspect = Set.copyOf(stem);
        // Each pass re-checks the neighbours of the whole stem and counts only blocks that
        // stem::add newly accepts; a pass adding nothing ends the loop, and amount starts at -1 so
        // the first pass always runs.
        while (amount != 0) {
            amount = 0;
            for (var part : inspect) {
                amount += neighbors(part.getLocation())
                        .filter(block -> block.getType() == type)
                        .filter(stem::add)
                        .count();
            }
            inspect = Set.copyOf(stem);
        }
        stem.stream().distinct().map(block -> new TargetBlock(player, block)).forEach(action);
    }

    private static Stream<Block> neighbors(Location location) {
        return IntStream.rangeClosed(-1, 1).boxed()
                .flatMap(x -> IntStream.rangeClosed(-1, 1).boxed()
                        .flatMap(y -> IntStream.rangeClosed(-1, 1)
                                .mapToObj(z -> location.clone().add(x, y, z))))
                .distinct()
                .map(Location::getBlock);
    }
}

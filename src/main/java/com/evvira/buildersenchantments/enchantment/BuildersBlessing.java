/*
 * Places copies of a clicked block across a flat surface of that block, paid for from the player's
 * inventory. onPlayerInteract gates on a right-click with an enchanted building tool and counts
 * how many of the clicked material the player carries. blocks runs advance once per sign
 * combination to gather connected same-material blocks, then pushes each outward by the clicked
 * face. The nearest affordable candidates are either previewed with particles while sneaking or
 * placed after the items are removed. lastTick is the only state kept between events.
 */
package com.evvira.buildersenchantments.enchantment;

import com.evvira.buildersenchantments.BuildersEnchantments;
import com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import lombok.Data;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Registry;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import static lombok.AccessLevel.PRIVATE;

@Data
@FieldDefaults(level = PRIVATE, makeFinal = true)
public final class BuildersBlessing implements Listener {
    /**
     * Tick of each player's last accepted click, keyed by UUID; entries are overwritten, never
     * removed.
     */
    Map<UUID, @NonNull Integer> lastTick = new ConcurrentHashMap<>();

    BuildersEnchantments plugin;

    @SuppressWarnings("NullableProblems")
    Enchantment enchantment;

    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        var player = event.getPlayer();

        // prevent duplicate click events by limiting interactions to one every 10 ticks
        {
            var previous = lastTick.getOrDefault(player.getUniqueId(), 0);
            var current  = plugin.getServer().getCurrentTick();
            // A player with no entry counts as having clicked at tick 0, so a click at tick 105
            // after one at 100 is dropped.
            if (current - previous < 10) return;
            lastTick.put(player.getUniqueId(), current);
        }

        // fetch tool in main hand
        var inventory = player.getInventory();
        var tool      = inventory.getItemInMainHand();

        // make sure the held item is a building tool
        if (!Registry.ITEM.getTagValues(BuildersEnchantmentsBootstrap.TAG_BUILDING_TOOLS).contains(tool.getType().asItemType())) return;

        // make sure the tool has the enchantment
        var level = tool.getEnchantmentLevel(enchantment);
        if (level == 0) return;

        // fetch clicked block
        var block = event.getClickedBlock();
        if (block == null) return;
        var material  = block.getType();

        // fetch total amount of blocks held in all slots of the player's inventory
        var entries   = inventory
                .all(material)
                .entrySet();
        // Sum over every slot, e.g. stacks of 64 and 10 give 74; this caps how many blocks may be
        // placed, and 0 means nothing is placed or previewed.
        var hasAmount = entries
                .stream()
                .map(Map.Entry::getValue)
                .mapToInt(ItemStack::getAmount)
                .sum();

        // restrict possible placements of this block to the adjacent plane's face
        var blockFace = event.getBlockFace();
        var origin    = block.getLocation();
        // When the player cannot afford the whole set, the positions nearest the clicked block are
        // kept.
        var affect    = blocks(block, material, blockFace, level)
                .sorted(Comparator.comparingDouble(location -> location.distance(origin)))
                .limit(hasAmount)
                .toList();

        // if sneaking, just mark affected blocks with particles
        if (player.isSneaking()) {
            affect
                    .stream()
                    .map(Location::toCenterLocation)
                    .forEach(location -> player.spawnParticle(Particle.HAPPY_VILLAGER, location, 1));
            return;
        }

        // consume the "to-be-placed" amount of items from the player's inventory
        hasAmount = affect.size();
        var iter = entries.iterator();
        while (hasAmount > 0) {
            assert iter.hasNext();
            var slot = iter.next();
            var stack = slot.getValue();
            // Either this stack covers the rest and is shrunk, or it is emptied and the remainder
            // carries over: needing 70 from slots holding 64 then 10 empties the first and leaves
            // 4 in the second.
            if (stack.getAmount() >= hasAmount) {
                stack.setAmount(stack.getAmount() - hasAmount);
                inventory.setItem(slot.getKey(), stack);
                hasAmount = 0;
            } else {
                inventory.setItem(slot.getKey(), ItemStack.empty());
                hasAmount -= stack.getAmount();
            }
        }

        // replace all affected blocks
        affect
                .stream()
                .map(Location::getBlock)
                .forEach(target -> {
                    target.setType(material);
                    plugin.getJobsHook().ifPresent(hook -> hook.placeBlock(player, target));
                });
    }

    /**
     * Explores the plane perpendicular to the clicked face in all eight sign combinations, up to
     * maxDistance per axis. It collects same-material locations, then shifts each one by the face
     * direction and keeps those whose block may be replaced.
     */
    private Stream<Location> blocks(Block origin, Material material, BlockFace face, int maxDistance) {
        var            results       = new HashSet<Location>();
        final Vector   faceDirection = face.getDirection();

        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(delta.getX(), delta.getY(), delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(-delta.getX(), delta.getY(), delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(delta.getX(), -delta.getY(), delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(-delta.getX(), -delta.getY(), delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(delta.getX(), delta.getY(), -delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(-delta.getX(), delta.getY(), -delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(delta.getX(), -delta.getY(), -delta.getZ()));
        advance(origin.getLocation(), maxDistance, faceDirection, material, results, (location, delta) -> location.add(-delta.getX(), -delta.getY(), -delta.getZ()));

        // return locations (move by face direction so the blocks are placed on the outside of the shape, not within it)
        //noinspection FunctionalExpressionCanBeFolded
        return results.stream().distinct().filter(location -> location.getBlock().getType() == material).map(location -> location.clone().add(faceDirection)).filter(location -> location.getBlock().isReplaceable());
    }

    /**
     * Walks one octant of the plane, x then y then z, each from 0 to maxDistance, with the
     * accumulator flipping signs. The axis the face points along is held at 0 by breaking once its
     * index is nonzero. A row or column start beyond 0 must match the material or that line ends,
     * and along z the first unseen non-matching block ends it, so only blocks linked to the origin
     * along axis lines are collected.
     */
    private void advance(Location origin, int maxDistance, Vector directionFilter, Material materialFilter, Collection<Location> results, BiFunction<Location, Vector, Location> accumulator) {
        for (var x = 0; x <= maxDistance; x++) {
            if (x != 0 && directionFilter.getX() != 0) break;
            if (x > 0 && accumulator.apply(origin.clone(), new Vector(x, 0, 0)).getBlock().getType() != materialFilter) break;
            for (var y = 0; y <= maxDistance; y++) {
                if (y != 0 && directionFilter.getY() != 0) break;
                if (y > 0 && accumulator.apply(origin.clone(), new Vector(x, y, 0)).getBlock().getType() != materialFilter) break;
                for (var z = 0; z <= maxDistance; z++) {
                    if (z != 0 && directionFilter.getZ() != 0) break;
                    var location = accumulator.apply(origin.clone(), new Vector(x, y, z));
                    // Locations already found by another octant are skipped without ending the
                    // line, so axes shared by several sign combinations do not cut each other
                    // short.
                    if (!results.contains(location)) {
                        if (location.getBlock().getType() == materialFilter) results.add(location);
                        else break;
                    }
                }
            }
        }
    }
}

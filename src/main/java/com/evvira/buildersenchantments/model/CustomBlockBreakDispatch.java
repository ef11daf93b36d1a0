/*
 * Watches a player's mining and lets a subclass choose which blocks share each progress update and
 * each break. Per-player sets in targetBlocks record the blocks that were shown a crack animation,
 * so that an aborted dig can reset exactly those. A completed break breaks every block that
 * dispatch yields, using the held tool.
 */
package com.evvira.buildersenchantments.model;

import com.evvira.buildersenchantments.BuildersEnchantments;

import io.papermc.paper.event.block.BlockBreakProgressUpdateEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageAbortEvent;
import org.bukkit.inventory.ItemStack;

@Data @RequiredArgsConstructor
public abstract class CustomBlockBreakDispatch implements Listener {
    /**
     * Keyed by player UUID. Each set is a plain HashSet guarded by locking on the set itself,
     * while the outer map tolerates concurrent insertion.
     */
    private final Map<UUID, Set<TargetBlock>> targetBlocks = new ConcurrentHashMap<>();
    private final BuildersEnchantments plugin;

    @EventHandler public void onBlockBreakProgressUpdateEvent(BlockBreakProgressUpdateEvent event) {
        if(!(event.getEntity() instanceof Player player)) return;
        var tool = player.getInventory().getItemInMainHand();
        // The set is created on a player's first progress update. The map entry stays for later
        // digs; an abort only clears the set.
        var targets = targetBlocks.computeIfAbsent(player.getUniqueId(), uuid -> new HashSet<>());
        synchronized (targets) {
            dispatch(player, event.getBlock(), tool, block -> {
                targets.add(block);
                // Each target mirrors the progress of the block being dug, so 0.5 shows a
                // half-cracked texture on every chosen block.
                block.updateProgress(event.getProgress());
            });
        }
    }

    @EventHandler public void onBlockDamageAbort(BlockDamageAbortEvent event) {
        var player    = event.getPlayer();
        // getOrDefault avoids creating a set for a player with no recorded progress. The shared
        // empty set is locked, and the method returns at the isEmpty check.
        var targets   = targetBlocks.getOrDefault(player.getUniqueId(), Collections.emptySet());
        synchronized (targets) {
            if(targets.isEmpty()) return;
            targets.forEach(TargetBlock::resetProgress);
            targets.clear();
        }
    }

    @EventHandler(ignoreCancelled = true) public void onBlockBreakEvent(BlockBreakEvent event) {
        var player = event.getPlayer();
        var tool   = player.getInventory().getItemInMainHand();
        // Runs only for uncancelled breaks. The tool is read once, so every yielded block breaks
        // with the same item.
        dispatch(player, event.getBlock(), tool, block -> block.breakNaturally(plugin, tool));
    }

    /**
     * Implementations call action once for each block that should receive the update or the break.
     */
    protected abstract void dispatch(Player player, Block block, ItemStack tool, Consumer<TargetBlock> action);
}

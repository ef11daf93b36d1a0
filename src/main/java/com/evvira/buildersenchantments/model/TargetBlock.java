/*
 * Pairs a player with a block, then sends that player the block's crack animation or breaks the
 * block and credits the break in Jobs.
 */
package com.evvira.buildersenchantments.model;

import com.evvira.buildersenchantments.BuildersEnchantments;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record TargetBlock(Player player, Block block) {
    public void updateProgress(float progress) {
        var location = block.getLocation();
        // The location hash is the animation source id, so later updates and the reset replace
        // this block's crack instead of stacking.
        player.sendBlockDamage(location, progress, location.hashCode());
    }

    public void resetProgress() {
        var location = block.getLocation();
        player.sendBlockDamage(location, 0F, location.hashCode());
    }

    public void breakNaturally(BuildersEnchantments plugin, ItemStack tool) {
        // The true flag plays the break effect.
        block.breakNaturally(tool, true);
        plugin.getJobsHook().ifPresent(hook -> hook.breakBlock(player, block));
    }
}

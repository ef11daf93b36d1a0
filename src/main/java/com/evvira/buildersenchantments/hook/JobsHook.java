/*
 * Forwards block breaks and placements made for a player to the Jobs plugin, so they count as Jobs
 * actions. Both methods look up the player's Jobs profile by UUID, wrap the block in a
 * BlockActionInfo and pass it to Jobs.action.
 */
package com.evvira.buildersenchantments.hook;

import com.evvira.buildersenchantments.BuildersEnchantments;
import com.gamingmesh.jobs.Jobs;
import com.gamingmesh.jobs.actions.BlockActionInfo;
import com.gamingmesh.jobs.container.ActionType;
import com.gamingmesh.jobs.container.JobsPlayer;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@RequiredArgsConstructor @Data
public final class JobsHook {
    private final BuildersEnchantments plugin;

    public void breakBlock(Player player, Block block) {
        JobsPlayer jPlayer = Jobs.getPlayerManager().getJobsPlayer(player.getUniqueId());
        // A player with no Jobs profile gets no credit, and nothing is reported.
        if(jPlayer == null) return;
        var action = new BlockActionInfo(block, ActionType.BREAK);
        Jobs.action(jPlayer, action, block);
    }

    public void placeBlock(Player player, Block block) {
        JobsPlayer jPlayer = Jobs.getPlayerManager().getJobsPlayer(player.getUniqueId());
        if(jPlayer == null) return;
        // This follows the same path as breakBlock; only the action type differs.
        var action = new BlockActionInfo(block, ActionType.PLACE);
        Jobs.action(jPlayer, action, block);
    }
}

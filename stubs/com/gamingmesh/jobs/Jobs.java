// Stand-in for the Jobs plugin: the players who joined, and the actions credited to them.
package com.gamingmesh.jobs;

import com.gamingmesh.jobs.actions.BlockActionInfo;
import com.gamingmesh.jobs.container.JobsPlayer;

import java.util.Map;

import lombok.Getter;

import org.bukkit.block.Block;

public final class Jobs {
    @Getter private static final PlayerManager playerManager = new PlayerManager();

    public static void action(JobsPlayer player, BlockActionInfo info, Block block) {
        player.actions().add(Map.entry(info.type(), block.getLocation()));
    }
}

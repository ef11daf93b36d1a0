// Stand-in for Jobs' BlockActionInfo: an action done on a block.
package com.gamingmesh.jobs.actions;

import com.gamingmesh.jobs.container.ActionType;

import org.bukkit.block.Block;

public record BlockActionInfo(Block block, ActionType type) {
}

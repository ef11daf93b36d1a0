// Stand-in for Bukkit's BlockBreakEvent: a player is about to break a block.
package org.bukkit.event.block;

import lombok.Data;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@Data
public final class BlockBreakEvent {
    private final Block block;
    private final Player player;
    private boolean cancelled;
}

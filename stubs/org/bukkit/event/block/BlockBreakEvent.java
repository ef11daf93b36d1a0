// Stand-in for Bukkit's BlockBreakEvent: a player is about to break a block.
package org.bukkit.event.block;

import lombok.Data;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

@Data
public final class BlockBreakEvent implements Cancellable {
    private final Block block;
    private final Player player;
    private boolean cancelled;
}

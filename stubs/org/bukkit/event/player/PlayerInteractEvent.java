// Stand-in for Bukkit's PlayerInteractEvent: a player clicked, here on a block face; another plugin may cancel it.
package org.bukkit.event.player;

import lombok.Data;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

@Data
public final class PlayerInteractEvent implements Cancellable {
    private final Player player;
    private final Action action;
    private final Block clickedBlock;
    private final BlockFace blockFace;
    private boolean cancelled;
}

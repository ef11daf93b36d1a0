// Stand-in for Bukkit's BlockDamageAbortEvent: a player stopped digging a block.
package org.bukkit.event.block;

import lombok.Data;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

@Data
public final class BlockDamageAbortEvent {
    private final Player player;
    private final Block block;
}

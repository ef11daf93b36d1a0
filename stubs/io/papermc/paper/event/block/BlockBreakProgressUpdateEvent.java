// Stand-in for Paper's BlockBreakProgressUpdateEvent: the dig progress of a block changed.
package io.papermc.paper.event.block;

import lombok.Data;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

@Data
public final class BlockBreakProgressUpdateEvent {
    private final Block block;
    private final float progress;
    private final Entity entity;
}

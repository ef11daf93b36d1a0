// Stand-in for a player: where it looks, what it holds, and what its client would show.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;
import org.jspecify.annotations.Nullable;

@Getter
@Setter
@RequiredArgsConstructor
public final class Player implements Entity {
    private final Server server;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    /** The last dig progress the client shows per location. */
    private final Map<Location, Float> blockDamage = new HashMap<>();
    private final List<Location> particles = new ArrayList<>();
    private Location eyeLocation;
    /** The unit vector the player looks along. */
    private Vector direction;
    private boolean sneaking;
    private double interactionRange = 4.5;

    public @Nullable AttributeInstance getAttribute(Attribute attribute) {
        return () -> interactionRange;
    }

    /** Follows the view ray to the first non-air block within range and answers the face the ray entered. */
    public @Nullable BlockFace getTargetBlockFace(int maxDistance) {
        var previous = eyeLocation.getBlock();
        for (var step = 0.0; step <= maxDistance; step += 0.01) {
            var block = eyeLocation.clone().add(direction.getX() * step, direction.getY() * step, direction.getZ() * step).getBlock();
            if (block.equals(previous)) continue;
            if (block.getType() != Material.AIR) for (var face : BlockFace.values())
                if (face.getDirection().equals(new Vector(previous.x() - block.x(), previous.y() - block.y(), previous.z() - block.z()))) return face;
            previous = block;
        }
        return null;
    }

    public void sendBlockDamage(Location location, float progress, int sourceId) {
        blockDamage.put(location, progress);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        particles.add(location);
    }

    /** Digs the block as the server does: fires BlockBreakEvent and, unless it is cancelled, breaks the block with the main-hand tool. */
    public boolean breakBlock(Block block) {
        var event = new BlockBreakEvent(block, this);
        server.getPluginManager().callEvent(event);
        return !event.isCancelled() && block.breakNaturally(inventory.getItemInMainHand(), true);
    }
}

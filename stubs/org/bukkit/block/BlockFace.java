// Stand-in for Bukkit's BlockFace: the six faces of a block.
package org.bukkit.block;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.util.Vector;

@Getter
@RequiredArgsConstructor
public enum BlockFace {
    NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

    private final int modX, modY, modZ;

    public Vector getDirection() {
        return new Vector(modX, modY, modZ);
    }
}

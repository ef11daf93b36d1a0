// Stand-in for Bukkit's Location: a mutable point in a world, equal by value with 0.0 and -0.0 alike.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

@Getter
@AllArgsConstructor
public final class Location {
    private final World world;
    /**
     * Keeps no yaw or pitch, unlike Bukkit's Location.
     */
    private double x, y, z;

    public Location add(double dx, double dy, double dz) {
        x += dx; y += dy; z += dz;
        return this;
    }

    public Location add(Vector vector) {
        return add(vector.getX(), vector.getY(), vector.getZ());
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Block getBlock() {
        return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Ignores the worlds, where Bukkit's distance throws for locations in different worlds.
     */
    public double distance(Location other) {
        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    public Location toCenterLocation() {
        return new Location(world, Math.floor(x) + 0.5, Math.floor(y) + 0.5, Math.floor(z) + 0.5);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location l && world == l.world && x == l.x && y == l.y && z == l.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x + 0.0, y + 0.0, z + 0.0);
    }
}

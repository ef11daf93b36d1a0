// Stand-in for Bukkit's Vector: mutable, equal by value with 0.0 and -0.0 alike.
package org.bukkit.util;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Objects;

@Getter
@AllArgsConstructor
public final class Vector {
    private double x, y, z;

    public Vector add(Vector other) {
        x += other.x; y += other.y; z += other.z;
        return this;
    }

    public Vector subtract(Vector other) {
        x -= other.x; y -= other.y; z -= other.z;
        return this;
    }

    public Vector multiply(Vector other) {
        x *= other.x; y *= other.y; z *= other.z;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Compares exactly, where Bukkit's Vector allows a small epsilon.
        return o instanceof Vector v && x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x + 0.0, y + 0.0, z + 0.0);
    }
}

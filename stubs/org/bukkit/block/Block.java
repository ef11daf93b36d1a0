// Stand-in for Bukkit's Block: a view of one position in a world, equal by world and position.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public record Block(World world, int x, int y, int z) {
    public Material getType() {
        return world.types.getOrDefault(this, Material.AIR);
    }

    public void setType(Material type) {
        world.types.put(this, type);
    }

    /** Air is the only block this stand-in lets a placement replace. */
    public boolean isReplaceable() {
        return getType() == Material.AIR;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public boolean breakNaturally(ItemStack tool, boolean triggerEffect) {
        var broke = getType() != Material.AIR;
        setType(Material.AIR);
        return broke;
    }
}

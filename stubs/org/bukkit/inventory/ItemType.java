// Stand-in for Bukkit's ItemType: an entry of the item registry.
package org.bukkit.inventory;

import net.kyori.adventure.key.Keyed;

public interface ItemType extends Keyed {
}

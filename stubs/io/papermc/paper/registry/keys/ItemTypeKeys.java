// Stand-in for Paper's ItemTypeKeys: keys of vanilla items.
package io.papermc.paper.registry.keys;

import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;

import org.bukkit.Material;
import org.bukkit.inventory.ItemType;

public final class ItemTypeKeys {
    public static final TypedKey<ItemType> BLAZE_ROD = TypedKey.create(RegistryKey.ITEM, Material.BLAZE_ROD.key());
}

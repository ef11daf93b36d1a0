// Stand-in for Paper's ItemTypeTagKeys: keys of item tags.
package io.papermc.paper.registry.keys.tags;

import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.tag.TagKey;

import net.kyori.adventure.key.Key;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemType;

public final class ItemTypeTagKeys {
    /**
     * Paper's class declares many more item tag keys than these three.
     */
    public static final TagKey<ItemType> PICKAXES = create(NamespacedKey.minecraft("pickaxes"));
    public static final TagKey<ItemType> SHOVELS  = create(NamespacedKey.minecraft("shovels"));
    public static final TagKey<ItemType> AXES     = create(NamespacedKey.minecraft("axes"));

    public static TagKey<ItemType> create(Key key) {
        return TagKey.create(RegistryKey.ITEM, key);
    }
}

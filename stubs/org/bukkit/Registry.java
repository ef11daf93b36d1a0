// Stand-in for Bukkit's registries: the entries and flattened tags that the server built while loading.
package org.bukkit;

import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.set.RegistryKeySet;
import io.papermc.paper.registry.tag.TagKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.key.Keyed;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemType;
import org.jspecify.annotations.Nullable;

public final class Registry<T extends Keyed> {
    public static final Registry<ItemType>    ITEM        = new Registry<>();
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>();

    public final Map<Key, T>                      entries = new HashMap<>();
    public final Map<TagKey<T>, Set<TypedKey<T>>> tags    = new HashMap<>();

    public @Nullable T get(Key key) {
        return entries.get(key);
    }

    public RegistryKeySet<T> getTag(TagKey<T> tag) {
        // A missing tag gives a set holding null here, where Paper's getTag throws
        // NoSuchElementException.
        return new RegistryKeySet<>(tags.get(tag));
    }

    public Collection<T> getTagValues(TagKey<T> tag) {
        return tags.get(tag).stream().map(key -> get(key.key())).toList();
    }
}

// Stand-in for Bukkit's NamespacedKey: an adventure Key, equal by namespace and value.
package org.bukkit;

import net.kyori.adventure.key.Key;

public record NamespacedKey(String namespace, String value) implements Key {
    public static NamespacedKey minecraft(String value) {
        return new NamespacedKey(MINECRAFT_NAMESPACE, value);
    }

    @Override
    public String asString() {
        return namespace + ':' + value;
    }
}

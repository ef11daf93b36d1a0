// Stand-in for Paper's RegistryAccess: hands out the server's registries by key.
package io.papermc.paper.registry;

import net.kyori.adventure.key.Keyed;

import org.bukkit.Registry;

public final class RegistryAccess {
    private static final RegistryAccess INSTANCE = new RegistryAccess();

    public static RegistryAccess registryAccess() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T extends Keyed> Registry<T> getRegistry(RegistryKey<T> key) {
        return (Registry<T>) (key.equals(RegistryKey.ITEM) ? Registry.ITEM : Registry.ENCHANTMENT);
    }
}

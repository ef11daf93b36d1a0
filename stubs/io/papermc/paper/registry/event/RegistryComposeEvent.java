// Stand-in for Paper's RegistryComposeEvent: hands a compose handler the registry and the flattened tags.
package io.papermc.paper.registry.event;

import io.papermc.paper.registry.RegistryAccess;
import io.papermc.paper.registry.set.RegistryKeySet;
import io.papermc.paper.registry.tag.TagKey;

import net.kyori.adventure.key.Keyed;

public record RegistryComposeEvent<T, B>(WritableRegistry<T, B> registry) {
    public <V extends Keyed> RegistryKeySet<V> getOrCreateTag(TagKey<V> tagKey) {
        return RegistryAccess.registryAccess().getRegistry(tagKey.registryKey()).getTag(tagKey);
    }
}

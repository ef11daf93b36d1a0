// Stand-in for Paper's RegistryKeySet: a set of keys of one registry, such as a flattened tag.
package io.papermc.paper.registry.set;

import io.papermc.paper.registry.TypedKey;

import java.util.Collection;

public record RegistryKeySet<T>(Collection<TypedKey<T>> values) {
}

// Stand-in for Paper's WritableRegistry: a registry that a compose handler adds entries to.
package io.papermc.paper.registry.event;

import io.papermc.paper.registry.TypedKey;

import java.util.function.Consumer;

public interface WritableRegistry<T, B> {
    void register(TypedKey<T> key, Consumer<? super B> value);
}

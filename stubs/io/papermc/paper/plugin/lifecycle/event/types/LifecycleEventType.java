// Stand-in for Paper's lifecycle event types: one named event, and a handler bound to it.
package io.papermc.paper.plugin.lifecycle.event.types;

import java.util.function.Consumer;

public record LifecycleEventType<E>(String name) {
    public Handler<E> newHandler(Consumer<E> handler) {
        return new Handler<>(this, handler);
    }

    public record Handler<E>(LifecycleEventType<E> type, Consumer<E> handler) {
    }
}

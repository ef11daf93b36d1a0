// Stand-in for Paper's LifecycleEventManager: keeps the registered handlers until the server fires their event.
package io.papermc.paper.plugin.lifecycle.event;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class LifecycleEventManager<O> {
    private final List<LifecycleEventType.Handler<?>> handlers = new ArrayList<>();

    public <E> void registerEventHandler(LifecycleEventType<E> type, Consumer<E> handler) {
        registerEventHandler(type.newHandler(handler));
    }

    public void registerEventHandler(LifecycleEventType.Handler<?> handler) {
        handlers.add(handler);
    }

    @SuppressWarnings("unchecked")
    public <E> void fire(LifecycleEventType<E> type, E event) {
        // Paper's manager has no public fire method; this one runs each handler whose type equals
        // the given one.
        for (var handler : handlers)
            if (handler.type().equals(type)) ((Consumer<E>) handler.handler()).accept(event);
    }
}

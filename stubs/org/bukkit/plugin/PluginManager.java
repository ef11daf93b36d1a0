// Stand-in for Bukkit's PluginManager: the enabled plugins, and the @EventHandler methods that events go to.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Set<String> enabled = new HashSet<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (var method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
    }

    /**
     * Calls handlers in registration order, ignoring priorities, unlike Bukkit.
     */
    public void callEvent(Object event) {
        for (var handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            if (handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                // A handler's exception reaches the caller, where Bukkit logs it and continues.
                throw new IllegalStateException(e);
            }
        }
    }

    public void enablePlugin(String name) {
        enabled.add(name);
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }
}

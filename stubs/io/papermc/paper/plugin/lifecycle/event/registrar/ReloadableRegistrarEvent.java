// Stand-in for Paper's ReloadableRegistrarEvent: hands a handler its registrar.
package io.papermc.paper.plugin.lifecycle.event.registrar;

public record ReloadableRegistrarEvent<R>(R registrar) {
}

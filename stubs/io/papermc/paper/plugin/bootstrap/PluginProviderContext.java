// Stand-in for Paper's PluginProviderContext.
package io.papermc.paper.plugin.bootstrap;

public interface PluginProviderContext {
}

// Stand-in for Paper's BootstrapContext: gives a bootstrapper the lifecycle manager.
package io.papermc.paper.plugin.bootstrap;

import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;

public interface BootstrapContext extends PluginProviderContext {
    LifecycleEventManager<BootstrapContext> getLifecycleManager();
}

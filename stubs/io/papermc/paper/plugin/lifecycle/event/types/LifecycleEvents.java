// Stand-in for Paper's LifecycleEvents: the tag events before and after flattening.
package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.tag.PostFlattenTagRegistrar;
import io.papermc.paper.tag.PreFlattenTagRegistrar;

public final class LifecycleEvents {
    public static final Tags TAGS = new Tags();

    public static final class Tags {
        /**
         * Unlike Paper, these types carry no handler priority and are equal by name alone.
         */
        public <T> LifecycleEventType<ReloadableRegistrarEvent<PreFlattenTagRegistrar<T>>> preFlatten(RegistryKey<T> registry) {
            return new LifecycleEventType<>(registry.name() + " tags pre-flatten");
        }

        public <T> LifecycleEventType<ReloadableRegistrarEvent<PostFlattenTagRegistrar<T>>> postFlatten(RegistryKey<T> registry) {
            return new LifecycleEventType<>(registry.name() + " tags post-flatten");
        }
    }
}

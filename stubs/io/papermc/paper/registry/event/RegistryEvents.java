// Stand-in for Paper's RegistryEvents: the compose event of the enchantment registry.
package io.papermc.paper.registry.event;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;

import org.bukkit.enchantments.Enchantment;

public final class RegistryEvents {
    public static final Provider<Enchantment, EnchantmentRegistryEntry.Builder> ENCHANTMENT = new Provider<>("enchantment");

    public record Provider<T, B>(String registry) {
        /**
         * Unlike Paper's provider, this one offers no entry-add event.
         */
        public LifecycleEventType<RegistryComposeEvent<T, B>> compose() {
            return new LifecycleEventType<>(registry + " compose");
        }
    }
}

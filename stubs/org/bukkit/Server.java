// Stand-in for the Paper server: loads a plugin from paper-plugin.yml the way the host does, and keeps the tick.
package org.bukkit;

import io.papermc.paper.plugin.bootstrap.BootstrapContext;
import io.papermc.paper.plugin.bootstrap.PluginBootstrap;
import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;
import io.papermc.paper.registry.event.RegistryComposeEvent;
import io.papermc.paper.registry.event.RegistryEvents;
import io.papermc.paper.registry.keys.tags.ItemTypeTagKeys;
import io.papermc.paper.registry.tag.TagKey;
import io.papermc.paper.tag.TagEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.inventory.ItemType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public final class Server {
    private final PluginManager pluginManager = new PluginManager();
    private int currentTick;

    public void advanceTicks(int ticks) {
        currentTick += ticks;
    }

    /** Reads paper-plugin.yml, bootstraps the plugin, fires the lifecycle events it registered, then creates and enables it. */
    public JavaPlugin load() throws Exception {
        // The descriptor's plain "key: value" lines are all that a load reads.
        var descriptor = new Properties();
        try (var in = getClass().getClassLoader().getResourceAsStream("paper-plugin.yml")) {
            descriptor.load(in);
        }
        var name      = descriptor.getProperty("name");
        var bootstrap = (PluginBootstrap) Class.forName(descriptor.getProperty("bootstrapper")).getConstructor().newInstance();
        var lifecycle = new LifecycleEventManager<BootstrapContext>();
        BootstrapContext context = () -> lifecycle;
        bootstrap.bootstrap(context);

        // Vanilla item tags (minecraft:pickaxes, ...) hold the tools of each kind.
        var itemTags = new HashMap<TagKey<ItemType>, Collection<TagEntry<ItemType>>>();
        // Only the tool tags named after Material names are built here, where a server loads every
        // vanilla item tag.
        for (var item : Material.values()) {
            Registry.ITEM.entries.put(item.key(), item);
            if (item.toolKind() != null) itemTags
                    .computeIfAbsent(ItemTypeTagKeys.create(NamespacedKey.minecraft(item.toolKind() + "s")), $ -> new HashSet<>())
                    .add(TagEntry.valueEntry(TypedKey.create(RegistryKey.ITEM, item.key())));
        }
        lifecycle.fire(LifecycleEvents.TAGS.preFlatten(RegistryKey.ITEM), new ReloadableRegistrarEvent<>(itemTags::put));
        Registry.ITEM.tags.clear();
        itemTags.keySet().forEach(tag -> Registry.ITEM.tags.put(tag, flatten(itemTags, tag)));

        // Starts the enchantment registry and its tags empty, so only what the plugin composes or
        // adds exists, unlike a server, which also keeps the vanilla ones.
        Registry.ENCHANTMENT.entries.clear();
        Registry.ENCHANTMENT.tags.clear();
        lifecycle.fire(RegistryEvents.ENCHANTMENT.compose(), new RegistryComposeEvent<>((key, value) -> {
            var builder = new EnchantmentRegistryEntry.Builder();
            value.accept(builder);
            Registry.ENCHANTMENT.entries.put(key.key(), builder.build(key.key()));
        }));
        lifecycle.fire(LifecycleEvents.TAGS.postFlatten(RegistryKey.ENCHANTMENT), new ReloadableRegistrarEvent<>(
                (tag, values) -> Registry.ENCHANTMENT.tags.computeIfAbsent(tag, $ -> new HashSet<>()).addAll(values)));

        var plugin = bootstrap.createPlugin(context);
        plugin.setServer(this);
        plugin.setLogger(Logger.getLogger(name));
        // The plugin counts as enabled only after onEnable returns, where Bukkit marks it enabled
        // before calling onEnable.
        plugin.onEnable();
        pluginManager.enablePlugin(name);
        return plugin;
    }

    /** An entry that names a tag adds that tag's values. */
    private static Set<TypedKey<ItemType>> flatten(Map<TagKey<ItemType>, Collection<TagEntry<ItemType>>> tags, TagKey<ItemType> tag) {
        var values = new HashSet<TypedKey<ItemType>>();
        for (var entry : tags.get(tag))
            if (entry.isTag()) values.addAll(flatten(tags, ItemTypeTagKeys.create(entry.key())));
            else values.add(TypedKey.create(RegistryKey.ITEM, entry.key()));
        return values;
    }
}

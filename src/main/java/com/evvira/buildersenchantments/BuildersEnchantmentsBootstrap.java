/*
 * Paper bootstrap that defines this plugin's item tags and four custom enchantments while the
 * server builds its registries, then creates the plugin instance. It registers three lifecycle
 * handlers. The item-tag pre-flatten handler fills the custom tags that supportedItems refers to.
 * The enchantment registry compose handler registers each enchantment under its typed key. The
 * enchantment-tag post-flatten handler adds all four to the enchanting-table tag. The public keys
 * are shared with BuildersEnchantments, which reads the registered enchantments back by their
 * NamespacedKey.
 */
package com.evvira.buildersenchantments;

import io.papermc.paper.plugin.bootstrap.BootstrapContext;
import io.papermc.paper.plugin.bootstrap.PluginBootstrap;
import io.papermc.paper.plugin.bootstrap.PluginProviderContext;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import io.papermc.paper.registry.RegistryKey;
import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.data.EnchantmentRegistryEntry;
import io.papermc.paper.registry.event.RegistryEvents;
import io.papermc.paper.registry.event.WritableRegistry;
import io.papermc.paper.registry.keys.ItemTypeKeys;
import io.papermc.paper.registry.keys.tags.EnchantmentTagKeys;
import io.papermc.paper.registry.keys.tags.ItemTypeTagKeys;
import io.papermc.paper.registry.tag.TagKey;
import io.papermc.paper.tag.PostFlattenTagRegistrar;
import io.papermc.paper.tag.PreFlattenTagRegistrar;
import io.papermc.paper.tag.TagEntry;

import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemType;
import org.jspecify.annotations.NonNull;

@Getter
@ToString
@EqualsAndHashCode
public final class BuildersEnchantmentsBootstrap implements PluginBootstrap {
    /**
     * Custom item tag of pickaxes and shovels, used as the supported items of Area of Effect.
     */
    public static final NamespacedKey   KEY_MINING_TOOLS    = new NamespacedKey(BuildersEnchantments.NAMESPACE, "mining_tools");
    public static final TagKey<ItemType>TAG_MINING_TOOLS    = ItemTypeTagKeys.create(KEY_MINING_TOOLS);
    /**
     * Custom item tag holding only the blaze rod, the one item Builder's Blessing applies to.
     */
    public static final NamespacedKey   KEY_BUILDING_TOOLS  = new NamespacedKey(BuildersEnchantments.NAMESPACE, "building_tools");
    public static final TagKey<ItemType>TAG_BUILDING_TOOLS  = ItemTypeTagKeys.create(KEY_BUILDING_TOOLS);
    /**
     * Each enchantment has a NamespacedKey for registry lookups in BuildersEnchantments and a
     * TypedKey built from it for registering and tagging here; both must name the same key or the
     * lookup finds nothing registered.
     */
    public static final NamespacedKey   KEY_AREA_OF_EFFECT  = new NamespacedKey(BuildersEnchantments.NAMESPACE, "area_of_effect");
    public static final TypedKey<Enchantment>TYPED_KEY_AREA_OF_EFFECT = TypedKey.create(RegistryKey.ENCHANTMENT, KEY_AREA_OF_EFFECT);
    public static final NamespacedKey   KEY_BUILDERS_BLESSING = new NamespacedKey(BuildersEnchantments.NAMESPACE, "builders_blessing");
    public static final TypedKey<Enchantment>TYPED_KEY_BUILDERS_BLESSING = TypedKey.create(RegistryKey.ENCHANTMENT, KEY_BUILDERS_BLESSING);
    public static final NamespacedKey   KEY_VEIN_MINER      = new NamespacedKey(BuildersEnchantments.NAMESPACE, "vein_miner");
    public static final TypedKey<Enchantment>TYPED_KEY_VEIN_MINER = TypedKey.create(RegistryKey.ENCHANTMENT, KEY_VEIN_MINER);
    public static final NamespacedKey   KEY_LUMBERJACK      = new NamespacedKey(BuildersEnchantments.NAMESPACE, "lumberjack");
    public static final TypedKey<Enchantment>TYPED_KEY_LUMBERJACK = TypedKey.create(RegistryKey.ENCHANTMENT, KEY_LUMBERJACK);

    /**
     * Set only by createPlugin, so it is null until the server asks for the plugin instance.
     */
    private BuildersEnchantments plugin;

    @Override
    public void bootstrap(@NonNull BootstrapContext context) {
        var lm = context.getLifecycleManager();
        lm.registerEventHandler(LifecycleEvents.TAGS
                .preFlatten(RegistryKey.ITEM), event -> {
            // Pre-flatten is used because these tags list other tags (pickaxes, shovels) as
            // entries, which the server expands into concrete items when it flattens tags.
            var registrar = event.<PreFlattenTagRegistrar<ItemType>>registrar();
            registrar.setTag(TAG_MINING_TOOLS, Set.of(
                    TagEntry.tagEntry(ItemTypeTagKeys.PICKAXES),
                    TagEntry.tagEntry(ItemTypeTagKeys.SHOVELS)
            ));
            registrar.setTag(TAG_BUILDING_TOOLS, Set.of(
                    TagEntry.valueEntry(ItemTypeKeys.BLAZE_ROD)
            ));
        });
        lm.registerEventHandler(RegistryEvents.ENCHANTMENT
                .compose().newHandler(event -> {
            WritableRegistry<Enchantment, EnchantmentRegistryEntry.Builder> r = event.registry();
            // getOrCreateTag refers to an item tag by key, so supportedItems follows the contents
            // the custom tags receive above. EnchantmentCost.of(base, perLevel) gives base +
            // perLevel × (level − 1); at Area of Effect level 2 the window is 10 + 20 = 30 up to
            // 15 + 25 = 40.
            r.register(TYPED_KEY_AREA_OF_EFFECT, en -> en
                    .description(Component.text("Area of Effect", NamedTextColor.LIGHT_PURPLE))
                    .supportedItems(event.getOrCreateTag(TAG_MINING_TOOLS))
                    .anvilCost(5)
                    .maxLevel(2)
                    .weight(32)
                    .minimumCost(EnchantmentRegistryEntry.EnchantmentCost.of(10, 20))
                    .maximumCost(EnchantmentRegistryEntry.EnchantmentCost.of(15, 25))
                    .activeSlots(EquipmentSlotGroup.MAINHAND));
            // The rarest of the four (weight 2, against 32 for Area of Effect), and it uses HAND
            // so it applies in either hand, while the other three are MAINHAND only.
            r.register(TYPED_KEY_BUILDERS_BLESSING, en -> en
                    .description(Component.text("Builder's Blessing", NamedTextColor.AQUA))
                    .supportedItems(event.getOrCreateTag(TAG_BUILDING_TOOLS))
                    .anvilCost(1)
                    .maxLevel(10)
                    .weight(2)
                    .minimumCost(EnchantmentRegistryEntry.EnchantmentCost.of(1, 2))
                    .maximumCost(EnchantmentRegistryEntry.EnchantmentCost.of(1, 3))
                    .activeSlots(EquipmentSlotGroup.HAND));
            r.register(TYPED_KEY_VEIN_MINER, en -> en
                    .description(Component.text("Vein Miner", NamedTextColor.YELLOW))
                    .supportedItems(event.getOrCreateTag(ItemTypeTagKeys.PICKAXES))
                    .anvilCost(3)
                    .maxLevel(3)
                    .weight(4)
                    .minimumCost(EnchantmentRegistryEntry.EnchantmentCost.of(2, 5))
                    .maximumCost(EnchantmentRegistryEntry.EnchantmentCost.of(3, 10))
                    .activeSlots(EquipmentSlotGroup.MAINHAND));
            // With a single level, only the base costs apply here: a window of 3 to 5.
            r.register(TYPED_KEY_LUMBERJACK, en -> en
                    .description(Component.text("Lumberjack", NamedTextColor.GREEN))
                    .supportedItems(event.getOrCreateTag(ItemTypeTagKeys.AXES))
                    .anvilCost(5)
                    .maxLevel(1)
                    .weight(3)
                    .minimumCost(EnchantmentRegistryEntry.EnchantmentCost.of(3, 5))
                    .maximumCost(EnchantmentRegistryEntry.EnchantmentCost.of(5, 10))
                    .activeSlots(EquipmentSlotGroup.MAINHAND));
        }));
        // Post-flatten works with the enchantments' typed keys directly; addToTag appends these
        // four to IN_ENCHANTING_TABLE while keeping the tag's existing entries.
        lm.registerEventHandler(LifecycleEvents.TAGS
                .postFlatten(RegistryKey.ENCHANTMENT), event -> event
                .<PostFlattenTagRegistrar<Enchantment>>registrar()
                .addToTag(EnchantmentTagKeys.IN_ENCHANTING_TABLE, Set.of(
                        TYPED_KEY_AREA_OF_EFFECT,
                        TYPED_KEY_BUILDERS_BLESSING,
                        TYPED_KEY_VEIN_MINER,
                        TYPED_KEY_LUMBERJACK
                )));
    }

    @Override
    public @NonNull BuildersEnchantments createPlugin(@NonNull PluginProviderContext context) {
        // Stores the created plugin and hands it this bootstrap, so each side holds a reference to
        // the other.
        return this.plugin = new BuildersEnchantments(this);
    }
}

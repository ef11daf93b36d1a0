/*
 * Checks what loading the plugin registers: four enchantments with their costs, slots and level
 * limits, which tools each may go on, their place in the enchanting table tag, and the absence of
 * a Jobs hook when Jobs is not enabled. Each tool check goes through hold, so a refused tool or
 * level shows up as the IllegalArgumentException thrown while enchanting the item.
 */
package com.evvira.buildersenchantments;

import io.papermc.paper.registry.data.EnchantmentRegistryEntry.EnchantmentCost;
import io.papermc.paper.registry.keys.tags.EnchantmentTagKeys;

import org.bukkit.Registry;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.junit.jupiter.api.Test;

import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_AREA_OF_EFFECT;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_BUILDERS_BLESSING;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_LUMBERJACK;
import static com.evvira.buildersenchantments.BuildersEnchantmentsBootstrap.KEY_VEIN_MINER;
import static org.bukkit.Material.BLAZE_ROD;
import static org.bukkit.Material.DIAMOND_AXE;
import static org.bukkit.Material.DIAMOND_PICKAXE;
import static org.bukkit.Material.DIAMOND_SHOVEL;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadTest extends PluginTest {
    @Test
    void registersFourEnchantmentsOnTheirToolsAndInTheEnchantingTable() {
        var areaOfEffect = Registry.ENCHANTMENT.get(KEY_AREA_OF_EFFECT);
        assertEquals(2, areaOfEffect.maxLevel());
        assertEquals(32, areaOfEffect.weight());
        assertEquals(5, areaOfEffect.anvilCost());
        // A base of 10 plus 20 for each level above the first gives a minimum enchanting cost of
        // 10 at level 1 and 30 at level 2.
        assertEquals(EnchantmentCost.of(10, 20), areaOfEffect.minimumCost());
        assertEquals(EquipmentSlotGroup.MAINHAND, areaOfEffect.activeSlots());
        assertDoesNotThrow(() -> hold(DIAMOND_PICKAXE, KEY_AREA_OF_EFFECT, 2));
        assertDoesNotThrow(() -> hold(DIAMOND_SHOVEL, KEY_AREA_OF_EFFECT, 1));
        // An axe is refused for Area of Effect, though a pickaxe and a shovel both take it.
        assertThrows(IllegalArgumentException.class, () -> hold(DIAMOND_AXE, KEY_AREA_OF_EFFECT, 1));
        // Level 3 is above the maximum of 2 checked above.
        assertThrows(IllegalArgumentException.class, () -> hold(DIAMOND_PICKAXE, KEY_AREA_OF_EFFECT, 3));

        assertDoesNotThrow(() -> hold(DIAMOND_PICKAXE, KEY_VEIN_MINER, 3));
        // Vein Miner goes on a pickaxe, up to at least level 3, but not on a shovel.
        assertThrows(IllegalArgumentException.class, () -> hold(DIAMOND_SHOVEL, KEY_VEIN_MINER, 1));
        assertDoesNotThrow(() -> hold(DIAMOND_AXE, KEY_LUMBERJACK, 1));
        assertThrows(IllegalArgumentException.class, () -> hold(DIAMOND_PICKAXE, KEY_LUMBERJACK, 1));
        assertDoesNotThrow(() -> hold(BLAZE_ROD, KEY_BUILDERS_BLESSING, 10));
        // HAND rather than MAINHAND lets the rod act from either hand slot.
        assertEquals(EquipmentSlotGroup.HAND, Registry.ENCHANTMENT.get(KEY_BUILDERS_BLESSING).activeSlots());

        assertEquals(4, Registry.ENCHANTMENT.entries.size());
        // Every one of the four registered enchantments is in the enchanting table tag.
        assertTrue(Registry.ENCHANTMENT.getTagValues(EnchantmentTagKeys.IN_ENCHANTING_TABLE).containsAll(Registry.ENCHANTMENT.entries.values()));
        assertTrue(plugin.getJobsHook().isEmpty());
    }
}

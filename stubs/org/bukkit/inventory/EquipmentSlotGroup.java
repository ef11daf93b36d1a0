// Stand-in for Bukkit's EquipmentSlotGroup.
package org.bukkit.inventory;

public enum EquipmentSlotGroup {
    MAINHAND, HAND
}

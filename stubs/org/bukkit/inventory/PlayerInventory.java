// Stand-in for Bukkit's PlayerInventory: numbered slots, one of them held in the main hand.
package org.bukkit.inventory;

import java.util.HashMap;

import lombok.Setter;

import org.bukkit.Material;

public final class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    @Setter private int heldItemSlot;

    public ItemStack getItem(int slot) {
        // Gives an empty stack for an unset slot, where Bukkit's getItem gives null.
        return slots[slot] == null ? ItemStack.empty() : slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public ItemStack getItemInMainHand() {
        return getItem(heldItemSlot);
    }

    public HashMap<Integer, ItemStack> all(Material material) {
        var found = new HashMap<Integer, ItemStack>();
        for (var slot = 0; slot < slots.length; slot++)
            if (getItem(slot).getType() == material) found.put(slot, slots[slot]);
        return found;
    }
}

// Stand-in for Bukkit's Attribute.
package org.bukkit.attribute;

public enum Attribute {
    BLOCK_INTERACTION_RANGE
}

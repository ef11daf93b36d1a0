// Stand-in for Bukkit's AttributeInstance: an attribute's value on one entity.
package org.bukkit.attribute;

public interface AttributeInstance {
    double getValue();
}

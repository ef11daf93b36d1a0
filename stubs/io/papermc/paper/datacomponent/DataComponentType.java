// Stand-in for Paper's DataComponentType: reads one component off an item type.
package io.papermc.paper.datacomponent;

import java.util.function.Function;

import org.bukkit.Material;

public record DataComponentType<T>(Function<Material, T> of) {
}

// Stand-in for Paper's DataComponentTypes.
package io.papermc.paper.datacomponent;

import io.papermc.paper.datacomponent.item.Tool;

public final class DataComponentTypes {
    /**
     * Here the component is derived from the item's name, not read off item data as in Paper.
     */
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>(Tool::of);
}

// Stand-in for Paper's TagEntry: one entry of a tag, a value or another tag.
package io.papermc.paper.tag;

import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.tag.TagKey;

import net.kyori.adventure.key.Key;

public record TagEntry<T>(Key key, boolean isTag) {
    public static <T> TagEntry<T> tagEntry(TagKey<T> tag) {
        return new TagEntry<>(tag.key(), true);
    }

    public static <T> TagEntry<T> valueEntry(TypedKey<T> value) {
        return new TagEntry<>(value.key(), false);
    }
}

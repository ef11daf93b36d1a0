// Stand-in for Paper's PostFlattenTagRegistrar: adds values to a tag after tags are flattened.
package io.papermc.paper.tag;

import io.papermc.paper.registry.TypedKey;
import io.papermc.paper.registry.tag.TagKey;

import java.util.Collection;

public interface PostFlattenTagRegistrar<T> {
    void addToTag(TagKey<T> tagKey, Collection<TypedKey<T>> values);
}

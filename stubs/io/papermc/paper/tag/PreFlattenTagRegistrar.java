// Stand-in for Paper's PreFlattenTagRegistrar: sets a tag's entries before tags are flattened.
package io.papermc.paper.tag;

import io.papermc.paper.registry.tag.TagKey;

import java.util.Collection;

public interface PreFlattenTagRegistrar<T> {
    void setTag(TagKey<T> tagKey, Collection<TagEntry<T>> entries);
}

/*
 * Iterates every value of a CollectionMultimap by walking the map's entries and then each entry's
 * collection in turn. Removal keeps the multimap's totalSize and its set of keys in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapValueIterator
        implements Iterator {

    public final CollectionMultimap multimap;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator valueIterator;

    public MultimapValueIterator(CollectionMultimap multimap) {
        this.multimap = multimap;
        this.entryIterator = multimap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        // Starts on an empty iterator so that the first next() moves to the first entry.
        this.valueIterator = NoElementsIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        // Relies on every stored collection being non-empty. remove() keeps this true by dropping
        // emptied entries.
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentCollection = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        // Removing the last value of a key drops its map entry, so no key keeps an empty
        // collection.
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        // Keeps the multimap's value count equal to the number of stored values.
        --this.multimap.totalSize;
    }
}

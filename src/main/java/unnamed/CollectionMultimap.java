package unnamed;

import java.util.Collection;
import java.util.Map;

/** A multimap kept as a map from key to its non-empty collection of values, with the count of all values. */
public final class CollectionMultimap {
    public final Map map;
    public int totalSize;

    public CollectionMultimap(Map map) {
        this.map = map;
        for (Object values : map.values()) {
            totalSize += ((Collection) values).size();
        }
    }
}

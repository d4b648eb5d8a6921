package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A record's values by key, as they are set. */
public final class RecordBuilder {
    public final Map<Object, Object> values = new HashMap<>();

    public RecordBuilder set(Object key, Object value) {
        values.put(key, value);
        return this;
    }
}

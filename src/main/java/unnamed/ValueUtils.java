package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Pigeon's deep equality and hash: lists, maps and arrays compare by content; null hashes to 0. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean equal(Object a, Object b) {
        if (a instanceof List x && b instanceof List y) {
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!equal(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map<?, ?> x && b instanceof Map<?, ?> y) {
            if (x.size() != y.size()) {
                return false;
            }
            for (Map.Entry<?, ?> e : x.entrySet()) {
                if (!y.containsKey(e.getKey()) || !equal(e.getValue(), y.get(e.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return a != null && a.getClass().isArray() ? java.util.Arrays.deepEquals(new Object[]{a}, new Object[]{b}) : Objects.equals(a, b);
    }

    public static int hash(Object value) {
        int h = 0;
        if (value instanceof List<?> list) {
            h = 1;
            for (Object e : list) {
                h = 31 * h + hash(e);
            }
        } else if (value instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> e : map.entrySet()) {
                h += hash(e.getKey()) ^ hash(e.getValue());
            }
        } else if (value != null) {
            h = value.getClass().isArray() ? java.util.Arrays.deepHashCode(new Object[]{value}) - 31 : value.hashCode();
        }
        return h;
    }
}

package unnamed;

import java.util.HashMap;

/** The compiler's outlined map helper. */
public final class TextUtil {
    private TextUtil() {
    }

    /** Puts first under firstKey and second under secondKey. */
    public static void putIntPair(int first, HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}

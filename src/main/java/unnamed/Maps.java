package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf(vararg pairs) as the compiled code calls it. */
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(KeyValuePair... pairs) {
        Map map = new LinkedHashMap();
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

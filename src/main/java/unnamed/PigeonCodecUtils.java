package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Pigeon's map-form wrapError, of older pigeon host APIs: an error as code, message and details. */
public final class PigeonCodecUtils {
    private PigeonCodecUtils() {
    }

    public static Map wrapError(Throwable exception) {
        Map map = new HashMap();
        map.put("code", exception.getClass().getSimpleName());
        map.put("message", exception.toString());
        map.put("details", "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return map;
    }
}

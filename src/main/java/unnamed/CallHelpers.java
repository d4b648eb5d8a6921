package unnamed;

import android.util.Log;

import java.util.HashMap;

/** Pigeon's map-form wrapError. */
public final class CallHelpers {
    private CallHelpers() {
    }

    /** The error as pigeon's map: message, code (the class's simple name) and details. */
    public static Object describeError(Throwable error) {
        HashMap map = new HashMap();
        map.put("message", error.toString());
        map.put("code", error.getClass().getSimpleName());
        map.put("details", "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return map;
    }
}

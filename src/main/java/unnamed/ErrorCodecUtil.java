package unnamed;

import android.util.Log;

import java.util.ArrayList;

/** Pigeon's list-form wrapError. */
public final class ErrorCodecUtil {
    private ErrorCodecUtil() {
    }

    /** [code, message, details]: a FlutterError's own, else the class's simple name, toString and cause with stack. */
    public static ArrayList wrapError(Throwable error) {
        ArrayList list = new ArrayList();
        if (error instanceof FlutterError flutterError) {
            list.add(flutterError.code);
            list.add(flutterError.message);
            list.add(flutterError.details);
        } else {
            list.add(error.getClass().getSimpleName());
            list.add(error.toString());
            list.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        return list;
    }
}

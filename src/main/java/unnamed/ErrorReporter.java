package unnamed;

import android.util.Log;

/** Reports a problem in the log; the caller goes on. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("Galvito", message);
    }
}

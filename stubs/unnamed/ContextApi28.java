package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for androidx's ContextCompat (API 28): the context's main-thread executor. */
public final class ContextApi28 {
    private ContextApi28() {
    }

    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}

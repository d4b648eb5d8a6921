package unnamed;

import android.util.Log;

/**
 * On the main thread (kind 10, the only one): ends the fetch, shows the briefing and its status,
 * or after a failure no briefing and the error status, and asks the host to redraw.
 */
public final class ResultRunnable implements Runnable {
    private final BriefingScreen screen;
    private final Object result;
    public final byte kind;

    public ResultRunnable(BriefingScreen screen, Object result, byte kind) {
        this.screen = screen;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        screen.fetching = false;
        if (Result.isFailure_impl(result)) {
            Log.w("Galvito", "Briefing fetch failed", ((Result.Failure) result).exception);
            screen.briefing = null;
            screen.currentTitle = screen.strings.errorStatus;
        } else {
            screen.briefing = (Briefing) result;
            screen.currentTitle = screen.briefing.status;
        }
        screen.invalidate();
    }
}

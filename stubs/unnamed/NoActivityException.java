package unnamed;

/** Stand-in for url_launcher_android's error when a call needs a foreground activity. */
public final class NoActivityException extends RuntimeException {
    public NoActivityException() {
        super("NO_ACTIVITY");
    }
}

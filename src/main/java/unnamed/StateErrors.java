package unnamed;

/** The compiler's outlined state check: fail throws. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

package unnamed;

/** The compiler's outlined argument checks: fail throws. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

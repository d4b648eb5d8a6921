package unnamed;

/** The compiler's outlined argument check: fail throws with the prefix and the value. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}

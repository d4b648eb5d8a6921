/*
 * Wraps a finished operation's value; the static of is the only way to build one.
 */
package unnamed;

/** A finished operation's value. */
public final class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Outcome of(Object value) {
        return new Outcome(value);
    }
}

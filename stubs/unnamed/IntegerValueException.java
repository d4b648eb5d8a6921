package unnamed;

/** Stand-in for a library's checked exception about an integer value. */
public final class IntegerValueException extends Exception {
    public IntegerValueException(String message) {
        super(message);
    }
}

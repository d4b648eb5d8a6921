package unnamed;

/** Static helpers that the compiled code calls on one merged class. */
public final class NativeUtils {
    private NativeUtils() {
    }
}

package unnamed;

/** Static helpers that the compiled code calls on one merged class. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Kotlin's createFailure: the failed-Result payload for the exception. */
    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /** The text's UTF-8 bytes as a byte string. */
    public static ByteData encodeString(String text) {
        return new ByteData(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}

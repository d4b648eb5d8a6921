package unnamed;

/** Stand-in for an unidentified library's value conversion (FlutterPigeonHandler.apply): the value passes on as it is. */
public final class Converters {
    private Converters() {
    }

    public static Object convert(Object value) {
        return value;
    }
}

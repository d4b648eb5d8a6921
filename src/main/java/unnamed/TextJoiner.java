package unnamed;

/** The compiler's outlined string concatenations. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static StringBuilder concatToBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(Object... parts) {
        return concatToBuilder(parts).toString();
    }
}

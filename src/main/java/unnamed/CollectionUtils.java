package unnamed;

/** Static helpers that the compiled code calls on one merged class. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Kotlin's take (count first): the first count items of iterable. */
    public static java.util.List take(int count, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, count);
    }

    /**
     * Kotlin's joinToString with defaults: bit 0 of mask takes the default separator ", ", bits 1
     * and 2 an empty prefix and postfix, bit 5 no transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : (kotlin.jvm.functions.Function1) transform);
    }

    /** Kotlin's toList: a new list of the items in iterable. */
    public static java.util.List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}

package unnamed;

/** Kotlin's array helpers as the compiled code calls them. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The first index of element in array (null-safe equality), or -1. */
    public static int indexOf(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }
}

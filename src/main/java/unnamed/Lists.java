package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf as the compiled code calls it. */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }
}

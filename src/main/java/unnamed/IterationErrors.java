package unnamed;

import java.util.NoSuchElementException;

/** The iterators' errors: these throw. */
public final class IterationErrors {
    private IterationErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}

package unnamed;

/** Index checks that throw IndexOutOfBoundsException. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** A position may be 0 to size inclusive. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}

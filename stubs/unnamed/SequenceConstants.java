package unnamed;

/** Stand-in for a media3 timeline constant that the compiled code reads. */
public final class SequenceConstants {
    public static int base;

    private SequenceConstants() {
    }
}

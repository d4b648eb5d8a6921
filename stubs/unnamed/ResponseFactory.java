package unnamed;

/** Stand-in for media3's MediaPeriodId: a period's key and its window sequence number. */
public final class ResponseFactory {
    public final Object key;
    public final long sequence;

    public ResponseFactory(Object key, long sequence) {
        this.key = key;
        this.sequence = sequence;
    }

    /** The same period under another key. */
    public ResponseFactory withKey(Object newKey) {
        return new ResponseFactory(newKey, sequence);
    }
}

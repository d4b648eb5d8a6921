package unnamed;

/** Stand-in for media3's subtitle sample: encoded cues at a time. */
public final class TimedSample {
    public final long timeUs;
    public final byte[] data;

    public TimedSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}

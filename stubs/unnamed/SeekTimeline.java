package unnamed;

/** Stand-in for media3's SeekMap: where a reader can seek. */
public interface SeekTimeline {
}

package unnamed;

/** Stand-in for media3's MediaCodecUtil.ScoreProvider: scores a codec entry (0 = unfit). */
public interface EntryMatcher {
    int matches(Object value);
}

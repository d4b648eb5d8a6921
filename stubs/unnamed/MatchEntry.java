package unnamed;

import java.util.List;

/** Stand-in for media3's MediaCodecInfo: a codec's MIME type (key) and the codec strings it decodes. */
public final class MatchEntry {
    public final String key;
    public final List<String> codecs;

    public MatchEntry(String key, List<String> codecs) {
        this.key = key;
        this.codecs = codecs;
    }

    /** Whether the codec decodes the target's codec string (any, when the target names none). */
    public boolean appliesTo(MatchTarget target, boolean logFailures) {
        return target.codecs == null || codecs.contains(target.codecs);
    }
}

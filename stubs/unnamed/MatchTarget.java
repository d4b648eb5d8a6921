package unnamed;

/** Stand-in for media3's Format as a codec is matched to it: its MIME type (name) and codec string. */
public final class MatchTarget {
    public final String name;
    public final String codecs;

    public MatchTarget(String name, String codecs) {
        this.name = name;
        this.codecs = codecs;
    }
}

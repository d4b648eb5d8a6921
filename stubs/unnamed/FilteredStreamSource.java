package unnamed;

import java.util.List;

/** Stand-in for media3's filtering manifest parser: a source limited to the given stream keys. */
public final class FilteredStreamSource implements StreamSource {
    public final StreamSource source;
    public final List keys;

    public FilteredStreamSource(StreamSource source, List keys) {
        this.source = source;
        this.keys = keys;
    }
}

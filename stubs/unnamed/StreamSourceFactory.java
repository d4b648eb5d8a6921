package unnamed;

/** Stand-in for media3's playlist parser factory: opens stream sources. */
public interface StreamSourceFactory {
    StreamSource openStream(StreamSpec spec, StreamState state);

    StreamSource openDefaultStream();
}

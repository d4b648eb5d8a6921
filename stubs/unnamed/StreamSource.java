package unnamed;

/** Stand-in for media3's manifest/playlist parser: a source that streams are read through. */
public interface StreamSource {
}

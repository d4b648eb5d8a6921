package unnamed;

/** Stand-in for a media pipeline's decoder. */
public abstract class MediaDecoder {
}

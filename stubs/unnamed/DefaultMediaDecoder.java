package unnamed;

/** Stand-in for a media pipeline's decoder built from its configuration. */
public final class DefaultMediaDecoder extends MediaDecoder {
    public final DecoderConfig config;

    public DefaultMediaDecoder(DecoderConfig config) {
        this.config = config;
    }
}

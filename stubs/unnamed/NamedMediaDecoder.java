package unnamed;

/** Stand-in for a media pipeline's decoder chosen by codec name. */
public final class NamedMediaDecoder extends MediaDecoder {
    public final String codecName;

    public NamedMediaDecoder(String codecName) {
        this.codecName = codecName;
    }
}

package unnamed;

/** Stand-in for a media pipeline's decoder configuration. */
public class DecoderConfig {
}

package unnamed;

/** Stand-in for media3's multivariant playlist that a stream source is opened for. */
public class StreamSpec {
}

package unnamed;

/** Stand-in for media3's previous media playlist, handed along when a stream source is opened. */
public class StreamState {
}

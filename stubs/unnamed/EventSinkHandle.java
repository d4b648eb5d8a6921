package unnamed;

/** Stand-in for Flutter's EventChannel.EventSink: where a stream's events go. */
public interface EventSinkHandle {
}
